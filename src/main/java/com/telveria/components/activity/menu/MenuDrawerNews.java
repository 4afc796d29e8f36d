package com.telveria.components.activity.menu;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.a_2;
import android.support.v7.app.b_2;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telveria.components.R;

/**
 * Screen with a navigation drawer whose selected entry becomes the toolbar title.
 */
public class MenuDrawerNews extends e {

    private Toolbar toolbar;
    private a_2 actionBar;

    /**
     * This method initializes the toolbar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        actionBar = g();
        actionBar.a(true);
        actionBar.b(true);
        actionBar.a("Drawer News");
    }

    /**
     * This method initializes the drawer
     */
    private void setupDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Uses the toolbar field, so setupToolbar must run first or the toggle receives a null
        // toolbar.
        b_2 toggle = new b_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void a(View drawerView) {
                super.a(drawerView);
            }
        };
        drawerLayout.setDrawerListener(toggle);
        toggle.a();
        navigationView.setNavigationItemSelectedListener(new NavigationView.a_2() {
            @Override
            public boolean a(MenuItem menuItem) {
                Toast.makeText(getApplicationContext(), menuItem.getTitle() + " Selected", Toast.LENGTH_SHORT).show();
                // actionBar is assigned in setupToolbar. The call order in onCreate keeps it
                // non-null before any drawer item can be tapped.
                actionBar.a(menuItem.getTitle());
                drawerLayout.b();
                // Returning true reports the selection as handled.
                return true;
            }
        });
        drawerLayout.e(8388611);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_drawer_news);
        setupToolbar();
        setupDrawer();
    }

}
