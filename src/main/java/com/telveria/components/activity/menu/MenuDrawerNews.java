/*
 * Sets up a toolbar and a navigation drawer, with an ActionBarDrawerToggle driving the toolbar's
 * drawer icon. onCreate must call setupToolbar before setupDrawer, because the toggle is built
 * from the toolbar field and the item listener writes titles through the actionBar field. Picking
 * a drawer item shows a toast, copies the item's title into the action bar and closes the drawer.
 * The drawer opens once at start.
 */
package com.telveria.components.activity.menu;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telveria.components.R;

public class MenuDrawerNews extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Drawer News");
    }

    /**
     * This method initializes the drawer
     */
    private void setupDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Passing the toolbar lets the toggle own its navigation icon and open or close the drawer
        // when the icon is tapped. The two string resources are the accessibility descriptions for
        // those actions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(toggle);
        // syncState aligns the icon with the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                Toast.makeText(getApplicationContext(), menuItem.getTitle() + " Selected", Toast.LENGTH_SHORT).show();
                actionBar.setTitle(menuItem.getTitle());
                drawerLayout.closeDrawers();
                // Returning true marks the item as handled, so NavigationView shows it as the
                // checked entry.
                return true;
            }
        });
        // The drawer opens from the start edge at launch. The toggle registered above receives
        // this change like any user-driven one.
        drawerLayout.openDrawer(GravityCompat.START);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_news);
        setupToolbar();
        setupDrawer();
    }

}
