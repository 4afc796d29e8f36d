/*
 * Shows a vertical list of news items that Volley fetches over HTTP, Gson parses into a NewsItem
 * array and a NewsAdapter binds to the RecyclerView. onCreate inflates the layout, queues the
 * request and then sets up the toolbar; the response arrives later on a callback that attaches the
 * adapter. The back key asks for confirmation before going to the home screen and ending the
 * process, and the toolbar's home button opens MainMenu.
 */
package com.telveria.components.activity.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.telveria.components.NewsAdapter;
import com.telveria.components.NewsItem;
import com.telveria.components.R;
import com.telveria.components.activity.MainMenu;

public class MenuDrawerMail extends AppCompatActivity {

    private boolean initialized = false;

    /**
     * Kept as a field so the asynchronous response listener can attach the adapter after onCreate
     * has returned.
     */
    RecyclerView recyclerView;

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu icon replaces the navigation icon, but tapping it still reports
        // android.R.id.home to onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Alex Rowan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the dialog decides. setCancelable(true) lets
        // the back key dismiss the dialog, which then acts like No.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You Want to Exit ?");
        builder.setCancelable(true);
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes launches the launcher's home screen, finishes this activity and then
                        // stops the whole process, so every other activity and pending request of
                        // the app ends with it.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        System.exit(0);
                    }
                });



        AlertDialog myDialog = builder.create();
        myDialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_mail);

        recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The request is sent once per onCreate, so each recreation of the activity fetches the
        // list again.
        StringRequest stringRequest = new StringRequest("http://www.university.example/robinapi/newapi.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("CODE", response);
                        // The body must be a JSON array. Gson maps each element onto a NewsItem by
                        // field name, in response order, and malformed JSON makes fromJson throw
                        // inside this callback.
                        NewsItem[] items = new GsonBuilder().create().fromJson(response,NewsItem[].class);
                         recyclerView.setAdapter(new NewsAdapter(MenuDrawerMail.this,items));


                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors, timeouts and non-success HTTP statuses all land here.
                        // The only effect is a short toast, and the list stays empty.
                        Toast.makeText(MenuDrawerMail.this, "Erroe", Toast.LENGTH_SHORT).show();
                    }
                });
        // Volley.newRequestQueue builds and starts a fresh queue with its own dispatcher threads
        // on every call.
        Volley.newRequestQueue(this).add(stringRequest);
        // The toolbar is set up after queueing. Volley delivers the response on the main thread
        // after onCreate returns, so this order does not affect the list.
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home starts MainMenu as a new activity rather than finishing this one, so this screen
        // stays on the back stack. Other items only echo their title.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainMenu.class));
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
