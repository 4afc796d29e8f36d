/*
 * Robolectric checks of the toolbar screens: two with a navigation drawer and one with an overflow
 * menu over a list of people. The drawer tests call settle to step the drawer's animation to its
 * end. The overflow test advances the looper clock to reach the delayed opening of the menu.
 */
package com.telveria.components.activity.menu;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.telveria.components.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolbarScreensTest {

    /**
     * Steps the drawer 100 times, calling computeScroll and advancing the looper 16 ms each time.
     * That is about 1.6 seconds of frames, so any open or close animation finishes before
     * isDrawerOpen is read.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawersOpenAtStartAndAnEntryBecomesTheTitle() {
        for (Class<? extends AppCompatActivity> screen : List.of(MenuDrawerNews.class, MenuDrawerSimpleLight.class)) {
            AppCompatActivity activity = Robolectric.setupActivity(screen);
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            settle(drawer);
            // The drawer is expected to open by itself when the screen starts.
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_news, 0);
            assertEquals("News Selected", ShadowToast.getTextOfLatestToast());
            assertEquals("News", activity.getSupportActionBar().getTitle());
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void overflowToolbarListsPeopleAndOpensItsMenuAfterASecond() {
        MenuOverflowToolbar screen = Robolectric.setupActivity(MenuOverflowToolbar.class);
        // The rows come from a fixed list of four people, with no reply served.
        assertEquals(List.of("Alex Rowan", "Jordan Reyes", "Alex Morgan", "Jordan Blake"), rows(screen.findViewById(R.id.recyclerView)));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertFalse(toolbar.isOverflowMenuShowing());
        // The overflow menu opens after one second of looper time, not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(toolbar.isOverflowMenuShowing());
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        assertEquals("Refresh clicked", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
