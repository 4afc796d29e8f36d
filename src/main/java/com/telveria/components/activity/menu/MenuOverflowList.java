/*
 * Shows a user's tweet timeline in a RecyclerView using the Twitter Kit SDK. onCreate first
 * initializes the SDK and touches its core, UI and composer singletons. It then builds a
 * UserTimeline that pages ten tweets per request and wraps it in a
 * TweetTimelineRecyclerViewAdapter. A non-cancelable progress dialog covers the screen for a fixed
 * three seconds, independent of when tweets arrive. The home button finishes the activity, and
 * other menu items show their title.
 */
package com.telveria.components.activity.menu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.telveria.components.R;
import com.telveria.components.utils.ImageLoader;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;
import com.twitter.sdk.android.tweetui.TweetUi;
import com.twitter.sdk.android.tweetui.UserTimeline;

public class MenuOverflowList extends AppCompatActivity {

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Twitter Feed");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageLoader.setStatusBarColor(MenuOverflowList.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_overflow_list);

        new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig("CONSUMER_KEY", "CONSUMER_SECRET"))
                .debug(true)
                .build();
        // The SDK is initialized before the getInstance calls below and before the timeline and
        // adapter that rely on it are built.
        Twitter.initialize(this);

        // These calls create the kit singletons at start-up rather than on first use by the
        // timeline adapter.
        TwitterCore.getInstance();

        TweetUi.getInstance();

        TweetComposer.getInstance();


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Create our list data source
        UserTimeline userTimeline = new UserTimeline.Builder()
                .screenName("alexrowan")
                        .maxItemsPerRequest(10)
                        .build();

        // Final and bound to the RecyclerView below. The adapter fetches tweets from the timeline
        // itself, in pages of the size set above.
        final TweetTimelineRecyclerViewAdapter adapter = new TweetTimelineRecyclerViewAdapter.Builder(this)
                .setTimeline(userTimeline)
                .setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                .build();


        // With both cancel options off, only the delayed runnable below can close this dialog.
        final ProgressDialog progressDialog = new ProgressDialog(MenuOverflowList.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                progressDialog.cancel();
            }
        };

        // A Handler created on the main thread posts to that thread's Looper, so cancel runs on
        // the UI thread 3000 ms later, whether or not any tweets have loaded.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);

        // The adapter is attached after the dialog is shown, so the first load happens behind it.
        recyclerView.setAdapter(adapter);


        // The toolbar is set up last because its title, back arrow and status bar colour do not
        // depend on the list.
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; every other item only shows its title.
        if (item.getItemId() == android.R.id.home) {

            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
