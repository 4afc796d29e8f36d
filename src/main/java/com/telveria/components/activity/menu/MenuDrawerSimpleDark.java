/*
 * Lists entries fetched with Volley and bound through a UserAdapter, from an endpoint chosen by
 * the launching Intent. Extra g1, when present, is appended as an id query parameter, and extra g2
 * supplies the toolbar title. Both extras are optional; without them the plain endpoint is used
 * and the title falls back to Infographics. The interview screen's menu launches this activity
 * with both extras set, and back or the home button finishes it.
 */
package com.telveria.components.activity.menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.telveria.components.NewsItem;
import com.telveria.components.R;
import com.telveria.components.UserAdapter;

public class MenuDrawerSimpleDark extends AppCompatActivity {

    private android.support.v7.app.ActionBar actionBar;
    private Toolbar toolbar;

    private boolean flag = false;


    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // A missing g2 extra gives null, which the next line maps to Infographics. An empty string
        // is still used as the title.
        String title = getIntent().getStringExtra("g2");
        actionBar.setTitle(title != null ? title : "Infographics");

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_simple_dark);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // For example, g1 = "101" appends ?id=101 to the endpoint, while a missing g1 appends
        // nothing. The value is concatenated as is, without URL encoding.
        String gallery = getIntent().getStringExtra("g1");
        StringRequest stringRequest = new StringRequest("http://studio.example/alex/api/alexinfo.php" + (gallery == null ? "" : "?id=" + gallery),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("CODE", response);
                        NewsItem[] items = new GsonBuilder().create().fromJson(response, NewsItem[].class);
                        // The same NewsItem array type as the other list screens is bound here
                        // through UserAdapter, so the row layout comes from that adapter.
                        recyclerView.setAdapter(new UserAdapter(MenuDrawerSimpleDark.this, items));
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure only shows a toast; the list stays empty and nothing is
                        // retried.
                        Toast.makeText(MenuDrawerSimpleDark.this, "Erroe", Toast.LENGTH_SHORT).show();
                    }
                });
        Volley.newRequestQueue(this).add(stringRequest);
        setupToolbar();
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity, the same as back.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
