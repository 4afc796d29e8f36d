/*
 * Shows a list of Caller rows from MenuDataSource through a PeopleLeftAdapter, under an untitled
 * toolbar whose options come from menu_complete. About one second after setup, a posted task opens
 * the overflow menu on its own so its entries are visible. Taps on list rows reach a listener that
 * takes no action. Menu selections either finish the activity for home or show the item's title
 * followed by "clicked".
 */
package com.telveria.components.activity.menu;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telveria.components.R;
import com.telveria.components.adapter.PeopleLeftAdapter;
import com.telveria.components.data.MenuDataSource;
import com.telveria.components.model.Caller;
import com.telveria.components.utils.ImageLoader;

public class MenuOverflowToolbar extends AppCompatActivity {

    private RecyclerView recyclerView;
    private PeopleLeftAdapter adapter;

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        setSupportActionBar(toolbar);
        // A null title leaves the toolbar without text, so only the icon and menu appear.
        getSupportActionBar().setTitle((CharSequence) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageLoader.setStatusBarColor(this);


        // The one-second delay gives onCreate time to return and onCreateOptionsMenu time to
        // inflate menu_complete, so the overflow has items to show when opened.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.showOverflowMenu();
            }
        }, 1000);
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // MenuDataSource.getMenuItems is read once here; the list is not refreshed afterwards.
        adapter = new PeopleLeftAdapter(this, MenuDataSource.getMenuItems(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PeopleLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Caller viewModel, int pos) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_overflow_toolbar);
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_complete items appear, and these are what the
        // delayed showOverflowMenu call reveals.
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        } else {
            // Every non-home item, overflow entries included, lands here.
            Toast.makeText(getApplicationContext(), item.getTitle() + " clicked", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
