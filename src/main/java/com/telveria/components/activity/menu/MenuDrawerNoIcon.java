/*
 * Lists interview entries fetched as JSON with Volley and shown through a NewsAdapter, under a
 * pink toolbar and status bar. onCreate inflates the layout, queues the request and sets up the
 * toolbar. The response callback later parses the body with Gson into NewsItem objects and
 * attaches the adapter. The back key and the toolbar's home button both finish the activity, and
 * other menu items only echo their title in a toast.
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
import com.telveria.components.NewsAdapter;
import com.telveria.components.NewsItem;
import com.telveria.components.R;
import com.telveria.components.utils.ImageLoader;

public class MenuDrawerNoIcon extends AppCompatActivity {

    private android.support.v7.app.ActionBar actionBar;
    private Toolbar toolbar;

    private boolean flag = false;


    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar colour is applied in code, and ImageLoader.setStatusBarColor at the end of
        // the method receives pink_700 for the status bar.
        toolbar.setBackgroundColor(getResources().getColor(R.color.pink_600));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Interviews");
        ImageLoader.setStatusBarColor(this, R.color.pink_700);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, with no exit dialog, returning to whichever activity
        // started it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_no_icon);

        // Final so the anonymous response listener can still reach the view after onCreate
        // returns.
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        StringRequest stringRequest = new StringRequest("http://studio.example/alex/api/interviews.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("CODE", response);
                        // Each element of the JSON array becomes one NewsItem and one row, in the
                        // order the server sends them.
                        NewsItem[] items = new GsonBuilder().create().fromJson(response, NewsItem[].class);
                        recyclerView.setAdapter(new NewsAdapter(MenuDrawerNoIcon.this, items));
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Nothing retries after a failure, so the list stays empty until the
                        // activity is created again.
                        Toast.makeText(MenuDrawerNoIcon.this, "Erroe", Toast.LENGTH_SHORT).show();
                    }
                });
        Volley.newRequestQueue(this).add(stringRequest);
        setupToolbar();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home behaves exactly like back and finishes the activity.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
