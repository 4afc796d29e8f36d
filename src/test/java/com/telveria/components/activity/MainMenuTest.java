/*
 * Robolectric tests for MainMenu's entry list, each starting a fresh MainMenu. tap lays out
 * main_recycler, finds the row whose joined text equals the title, clicks its lyt_parent and
 * returns the next started Intent, or null. The tests cover the entry order and styling and which
 * screen or outside app each entry opens. They also cover the fallback when those apps are
 * missing, and the about dialog.
 */
package com.telveria.components.activity;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telveria.components.R;
import com.telveria.components.activity.form.FormSignUp;
import com.telveria.components.activity.menu.MenuDrawerMail;
import com.telveria.components.activity.menu.MenuDrawerNoIcon;
import com.telveria.components.activity.menu.MenuDrawerSimpleDark;
import com.telveria.components.activity.menu.MenuOverflowList;
import com.telveria.components.activity.sliderimage.SliderImageHeaderAuto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Field initializers run once per test instance, so every test gets its own activity and list.
     */
    private final MainMenu menu = Robolectric.setupActivity(MainMenu.class);
    private final RecyclerView list = menu.findViewById(R.id.main_recycler);

    private Intent tap(String title) {
        // rows lays the list out before getChildAt is used, and indexOf picks the first row with
        // exactly that text.
        List<String> rows = rows(list);
        // The click goes to lyt_parent, since MenuAdapter attaches its listener there.
        list.getChildAt(rows.indexOf(title)).findViewById(R.id.lyt_parent).performClick();
        return nextStarted();
    }

    @Test
    public void listsTheEntriesWithHomeSelectedAndBackCloses() {
        // The empty first entry is a row with no visible text, such as an untitled divider.
        assertEquals(List.of("", "Home", "Press and Media", "Know The Man", "Biography", "Speeches", "Interviews",
                "Party TV", "Infographics", "Connect With Jordan Reyes", "Twitter Feed", "Social Media Corner",
                "Gallery", "Video", "Image", "Connect Social", "Facebook", "Twitter", "YouTube", "About"), rows(list));
        // Child 1 is Home, which is expected to start selected, with the grey_20 background.
        View home = list.getChildAt(1).findViewById(R.id.lyt_parent);
        assertEquals(menu.getColor(R.color.grey_20), ((ColorDrawable) home.getBackground()).getColor());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.divider).getVisibility());
        // Child 4 is Biography: it has no icon and is indented more than Home.
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.image).getVisibility());
        assertTrue(list.getChildAt(4).findViewById(R.id.lyt_parent).getPaddingLeft() > home.getPaddingLeft());
        // Home starts nothing and instead finishes the menu with the left_to_right enter
        // animation.
        assertNull(tap("Home"));
        assertTrue(menu.isFinishing());
        assertEquals(R.anim.left_to_right, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        // A second menu checks that Back also finishes.
        MainMenu again = Robolectric.setupActivity(MainMenu.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Pairs of entry title and expected activity class; each tap reads a fresh Intent.
        Object[][] screens = {{"Press and Media", MenuDrawerMail.class}, {"Biography", SliderImageHeaderAuto.class},
                {"Interviews", MenuDrawerNoIcon.class}, {"Connect With Jordan Reyes", FormSignUp.class},
                {"Twitter Feed", MenuOverflowList.class}, {"Video", SingleVideo.class}, {"Image", MenuDrawerSimpleDark.class}};
        for (Object[] screen : screens) {
            assertEquals(((Class<?>) screen[1]).getName(), tap((String) screen[0]).getComponent().getClassName());
        }
        Intent infographics = tap("Infographics");
        // Infographics passes both extras as strings.
        assertEquals("3", infographics.getStringExtra("g1"));
        assertEquals("Infographics", infographics.getStringExtra("g2"));
        // Without checkActivities, Robolectric records any Intent, so these assertions see the
        // app-specific package as it was set.
        assertEquals("com.facebook.katana", tap("Facebook").getPackage());
        assertEquals("com.google.android.youtube", tap("YouTube").getPackage());
        assertEquals("com.google.android.youtube", tap("Party TV").getPackage());
        assertEquals("https://twitter.com/examplehandle", tap("Twitter").getDataString());
        // These rows start nothing; the title is passed as the assertion message, so a failure
        // names the entry.
        for (String none : new String[]{"", "Know The Man", "Speeches", "Social Media Corner", "Gallery", "Connect Social"}) {
            assertNull(none, tap(none));
        }
        // Gallery, child 12, is expected to keep the highlight: the tap after it, on Connect
        // Social, does not move the selection.
        assertEquals(menu.getColor(R.color.grey_20),
                ((ColorDrawable) list.getChildAt(12).findViewById(R.id.lyt_parent).getBackground()).getColor());
    }

    @Test
    public void withoutTheAppsTheLinksOpenInAnyViewer() {
        // With checkActivities on, starting an Intent that no activity resolves throws, so each
        // entry must pick a resolvable one.
        shadowOf(menu.getApplication()).checkActivities(true);
        for (String link : new String[]{"https://www.youtube.com/user/examplechannel", "https://www.facebook.com/examplepage/"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            browser.activityInfo.name = "org.example.browser.Browser";
            // A plain browser is registered for each web address, and nothing is registered for
            // the app packages.
            shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        }
        for (String entry : new String[]{"Party TV", "YouTube", "Facebook"}) {
            Intent view = tap(entry);
            // No package means the generic view Intent was used.
            assertNull(view.getPackage());
            // Both Intents point at the web form of the link.
            assertTrue(view.getDataString().startsWith("https://www."));
        }
    }

    @Test
    public void aboutShowsADialogWithGetCodeAndClose() {
        // About opens a dialog instead of an activity.
        assertNull(tap("About"));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.bt_getcode).performClick();
        // Get code starts a view of the portfolio page.
        assertEquals("https://codecanyon.net/user/example_author/portfolio", nextStarted().getDataString());
        about.findViewById(R.id.bt_close).performClick();
        // Close dismisses the dialog.
        assertFalse(about.isShowing());
    }
}
