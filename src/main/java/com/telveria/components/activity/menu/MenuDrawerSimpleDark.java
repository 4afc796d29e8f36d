package com.telveria.components.activity.menu;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.a.a.a.i;
import com.a.a.a.j;
import com.a.a.m;
import com.a.a.r;
import com.google.a.g;
import com.telveria.components.NewsItem;
import com.telveria.components.R;
import com.telveria.components.UserAdapter;

/**
 * List screen that fetches NewsItem entries like the other list screens, but renders them with
 * UserAdapter.
 */
public class MenuDrawerSimpleDark extends e {

    private android.support.v7.app.a_2 actionBar;
    private Toolbar toolbar;

    private boolean flag = false;


    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        actionBar = g();
        actionBar.a(true);
        actionBar.b(true);
        actionBar.a("Infographics");

    }

    @Override
    public void onBackPressed() {
        // Back press ends the screen with no confirmation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_simple_dark);

        // Final so the response callback can capture it. It is looked up after setContentView,
        // which must come first.
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        i stringRequest = new i("http://studio.example/alex/api/alexinfo.php",
                new m.b_2<String>() {
                    @Override
                    public void a(String response) {
                        Log.d("CODE", response);
                        NewsItem[] items = new g().a().a(response, NewsItem[].class);
                        // Only a successful response fills the list. The error path shows a toast
                        // and leaves the list empty.
                        recyclerView.setAdapter(new UserAdapter(MenuDrawerSimpleDark.this, items));
                    }
                },

                new m.a_2() {
                    @Override
                    public void a(r error) {
                        Toast.makeText(MenuDrawerSimpleDark.this, "Erroe", Toast.LENGTH_SHORT).show();
                    }
                });
        j.a(this).a(stringRequest);
        setupToolbar();
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes rather than opening a new screen, so the previous one resumes.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
