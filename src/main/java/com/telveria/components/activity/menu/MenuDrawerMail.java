package com.telveria.components.activity.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.d;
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
import com.telveria.components.NewsAdapter;
import com.telveria.components.NewsItem;
import com.telveria.components.R;
import com.telveria.components.activity.MainMenu;

/**
 * Screen that loads NewsItem entries from a remote endpoint into a list and asks for confirmation
 * before leaving.
 */
public class MenuDrawerMail extends e {

    private boolean initialized = false;

    /**
     * Kept as a field so the response callback in onCreate can still reach it after onCreate has
     * returned.
     */
    RecyclerView recyclerView;

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        a(toolbar);
        g().a("Alex Rowan");
        g().a(true);
    }

    @Override
    public void onBackPressed() {
        // Back press never leaves directly; it opens a yes/no dialog instead.
        d.a_2 builder = new d.a_2(this);
        builder.b("Do You Want to Exit ?");
        builder.a(true);
        builder.b("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        builder.a("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Launching the home screen before finishing leaves the user on the
                        // launcher. System.exit then ends the whole process, including any request
                        // still in flight.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        System.exit(0);
                    }
                });



        d myDialog = builder.b();
        myDialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_mail);

        recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        i stringRequest = new i("http://www.university.example/robinapi/newapi.php",
                new m.b_2<String>() {
                    @Override
                    public void a(String response) {
                        Log.d("CODE", response);
                        NewsItem[] items = new g().a().a(response,NewsItem[].class);
                         recyclerView.setAdapter(new NewsAdapter(MenuDrawerMail.this,items));


                    }
                },

                new m.a_2() {
                    @Override
                    public void a(r error) {
                        Toast.makeText(MenuDrawerMail.this, "Erroe", Toast.LENGTH_SHORT).show();
                    }
                });
        j.a(this).a(stringRequest);
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Starts MainMenu as a new activity rather than finishing, so this screen stays on the
            // back stack.
            startActivity(new Intent(this, MainMenu.class));
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
