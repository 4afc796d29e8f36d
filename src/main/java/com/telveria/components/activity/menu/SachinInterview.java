/*
 * A portrait-only screen that loads news items with Volley and Gson into a NewsAdapter while a
 * progress dialog blocks input. Before the request it checks Wi-Fi and mobile connectivity. If
 * neither is connected, it shows a non-cancelable dialog whose close button dismisses both dialogs
 * and finishes the activity. A scroll listener toasts when the last row is in view after the user
 * has dragged the list. The options menu can open MainMenu, launch MenuDrawerSimpleDark with an id
 * and title for one of two categories, or hand a PDF link to an external viewer. Back asks before
 * leaving to the home screen and ending the process.
 */
package com.telveria.components.activity.menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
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

public class SachinInterview extends AppCompatActivity {

    /**
     * Kept as a field because the scroll listener reads positions from it on every scroll event.
     */
    LinearLayoutManager layoutManager;
    /**
     * A field so the Volley callbacks and the no-connection dialog can all dismiss the same
     * dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Working values overwritten on each onScrolled call; they hold only the most recent window.
     */
    int firstVisibleItem,visibleItemCount,totalItemCount;
    private boolean loaded = false;
    /**
     * Boxed, but only ever holds false or true, so unboxing it in onScrolled never meets null.
     */
    Boolean userScrolled=false;


    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Alex Rowan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // No only closes the dialog, and back or cancel behaves the same way.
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
                        // Yes sends the user to the launcher home, finishes this activity and
                        // stops the process with System.exit, which ends every activity and
                        // request of the app.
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


        // With the orientation fixed, turning the device does not recreate the activity, so a
        // rotation does not repeat the connectivity check, the dialogs or the request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_sachin_interview);

        // Shown before any other work and non-cancelable. Only the response handler, the error
        // handler or the no-connection close button dismisses it.
        progressDialog = new ProgressDialog(SachinInterview.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();



        // show No Internet Connection dialog box

        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the Wi-Fi and mobile types are queried, so a device connected solely through some
        // other network type counts as offline here.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A device may lack either radio, so each NetworkInfo can be null and is checked alone.
        boolean wifiConnected = (wifiNetwork != null) && wifiNetwork.isConnected();
        boolean mobileConnected = (mobileNetwork != null) && mobileNetwork.isConnected();
        // The dialog appears unless at least one of the two network types is connected.
        if(!wifiConnected & !mobileConnected)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No internet Connection");

            builder.setMessage("Please turn on internet connection to continue");
            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    progressDialog.dismiss();
                    // The progress dialog is dismissed before finish so it does not outlive the
                    // activity's window.
                    finish();
                }
            });

            // Back and outside touches cannot dismiss this dialog, so close is the only exit. Code
            // continues past this block, so the list and the request below are still set up while
            // it shows.
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();


        }



        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.userList);
        layoutManager = new LinearLayoutManager(SachinInterview.this);
        recyclerView.setLayoutManager(layoutManager);



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Set on the first drag and never reset, so every later scroll
                    // event keeps the check below live.
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 items, first visible position 15 and 5 attached rows, 15 + 5 ==
                // 20, so the end is reached. getChildCount counts attached rows, including a
                // partly visible one.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                totalItemCount = layoutManager.getItemCount();
                visibleItemCount = layoutManager.getChildCount();

                // The condition stays true while the end is in view, so every further scroll event
                // there shows the toast again.
                if (userScrolled && (firstVisibleItem + visibleItemCount
                        == totalItemCount)) {
                    Toast.makeText(SachinInterview.this,"Last Item",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sent once per onCreate, and queued even while the no-connection dialog is showing.
        StringRequest stringRequest = new StringRequest("http://www.university.example/robinapi/alexmainapi.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("CODE", response);
                        // Parsing runs on the main thread inside this callback, and the array
                        // order becomes the display order.
                        NewsItem[] items = new GsonBuilder().create().fromJson(response, NewsItem[].class);
                        recyclerView.setAdapter(new NewsAdapter(SachinInterview.this,items));
                        // Dismissed after the adapter is set, so the dialog covers the screen
                        // until rows are bound.
                        progressDialog.dismiss();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissing here too keeps the non-cancelable dialog from blocking the
                        // screen after a failure.
                        Toast.makeText(SachinInterview.this, "Erroe", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
        Volley.newRequestQueue(this).add(stringRequest);
        setupToolbar();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_about supplies the item ids tested in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs rather than else-if. An item has one id, so at most one
        // branch runs, and super is always called afterwards.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MainMenu.class));
        }

        // Both category items reuse MenuDrawerSimpleDark: g1 picks the id query parameter (101 or
        // 102) and g2 sets its toolbar title.
        if (item.getItemId() == R.id.navigation_recent) {

            Intent intent = new Intent(this, MenuDrawerSimpleDark.class);
            intent.putExtra("g1","101");
            intent.putExtra("g2","Programs");
            startActivity(intent);
        }

        if (item.getItemId() == R.id.photo11) {

            Intent intent = new Intent(this, MenuDrawerSimpleDark.class);
            intent.putExtra("g1","102");
            intent.putExtra("g2","Photo of The Day");
            startActivity(intent);
        }

        if (item.getItemId() == R.id.navigation_nearby) {
            // ACTION_VIEW hands the link to whichever app handles it. startActivity throws
            // ActivityNotFoundException if no app does.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://party.example/img/Party Work.pdf"));
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }
}
