/*
 * Robolectric checks of the SachinInterview home screen, which loads a news list from one endpoint
 * behind a progress dialog. The tests cover a successful load, a failed load, and the connectivity
 * check that chooses between loading and an offline dialog. They also cover the toast at the end
 * of a user scroll, the option items that start activities, and the exit confirmation on Back,
 * which MenuDrawerMail shares. Replies come from serve and unserve, and started intents are read
 * back in order through nextStarted.
 */
package com.telveria.components.activity.menu;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.telveria.components.R;
import com.telveria.components.activity.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SachinInterviewTest {
    /**
     * The key that serve and unserve use for the home screen's news request.
     */
    private static final String API = "www.university.example/robinapi/alexmainapi.php";

    @Test
    public void showsTheNewsBehindALoadingDialog() throws Exception {
        serve(API, news("First story", "Second story"));
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        // The first shown dialog is expected to be the loading ProgressDialog, opened during
        // setup.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Loading...", shadowOf(loading).getTitle());
        RecyclerView list = home.findViewById(R.id.userList);
        // Only an adapter is awaited, and the dialog must already be closed by the time it is set.
        waitFor(() -> list.getAdapter() != null);
        assertFalse(loading.isShowing());
        assertEquals("Alex Rowan", home.getSupportActionBar().getTitle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        assertEquals(Arrays.asList("First story | About First story | News", "Second story | About Second story | News"), rows(list));
    }

    @Test
    public void anErrorReplyClosesTheDialogAndLeavesTheListEmpty() throws Exception {
        // With no reply for the endpoint the request fails, and the test waits for the exact error
        // toast text the screen shows.
        unserve(API);
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        waitFor(() -> "Erroe".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No adapter is set when the load fails, so the list has no adapter rather than an adapter
        // with zero rows.
        assertNull(((RecyclerView) home.findViewById(R.id.userList)).getAdapter());
    }

    @Test
    public void wifiAloneIsOnlineAndOfflineShowsADialogWhoseCloseFinishes() throws Exception {
        serve(API, news("Story"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // With mobile removed and only Wi-Fi connected, the screen must still count as online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.setupActivity(SachinInterview.class);
        // Only the loading dialog is expected; an offline dialog would make the count two.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // With Wi-Fi also removed there is no network, and the offline AlertDialog is expected to
        // be the third dialog shown in this test.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        AlertDialog offline = (AlertDialog) ShadowDialog.getShownDialogs().get(2);
        assertTrue(texts(offline.getWindow().getDecorView()).contains("No internet Connection"));
        // The negative button is expected to close the activity once the looper runs the work
        // posted by the click.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void saysLastItemOnlyWhenTheUserScrollsToTheEnd() throws Exception {
        serve(API, news("1", "2", "3", "4", "5", "6", "7", "8"));
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        RecyclerView list = home.findViewById(R.id.userList);
        waitFor(() -> list.getAdapter() != null);
        // An exact 480 by 800 measure and layout gives the list a real height. Without it,
        // scrollBy has nothing to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A scroll made in code reaches the end without a toast; "Last Item" is expected only
        // after the user has touched the list.
        list.scrollBy(0, 100000);
        assertNull(ShadowToast.getTextOfLatestToast());
        list.scrollBy(0, -100000);
        long now = SystemClock.uptimeMillis();
        // A down event followed by a move 100 pixels up counts as a user drag. The toast still
        // waits until the list reaches its end.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 700, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        list.scrollBy(0, 100000);
        assertEquals("Last Item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsOpenTheGalleriesThePdfAndTheMenu() throws Exception {
        serve(API, news("Story"));
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        // Two option items are expected to open MenuDrawerSimpleDark, each with its own gallery id
        // and title in the g1 and g2 extras.
        shadowOf(home).clickMenuItem(R.id.navigation_recent);
        assertGallery(nextStarted(), "101", "Programs");
        shadowOf(home).clickMenuItem(R.id.photo11);
        assertGallery(nextStarted(), "102", "Photo of The Day");
        shadowOf(home).clickMenuItem(R.id.navigation_nearby);
        // navigation_nearby is expected to fire a VIEW intent for the PDF address exactly as
        // written, including the space.
        Intent pdf = nextStarted();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://party.example/img/Party Work.pdf", pdf.getDataString());
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(MainMenu.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Checks that an intent targets MenuDrawerSimpleDark and carries the given id in g1 and the
     * given title in g2.
     */
    private static void assertGallery(Intent intent, String id, String title) {
        assertEquals(MenuDrawerSimpleDark.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("g1"));
        assertEquals(title, intent.getStringExtra("g2"));
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() throws Exception {
        serve(API, news("Story"));
        // Both screens load on creation, so both endpoints are served before the loop.
        serve("www.university.example/robinapi/newapi.php", news("Press"));
        for (Class<? extends Activity> screen : Arrays.asList(SachinInterview.class, MenuDrawerMail.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            activity.onBackPressed();
            // Back is expected to show an exit AlertDialog instead of finishing.
            AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(exit.getWindow().getDecorView()).contains("Do You Want to Exit ?"));
            exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Lets the dismissal posted by the negative click run before the checks.
            shadowOf(activity.getMainLooper()).idle();
            assertFalse(exit.isShowing());
            assertFalse(activity.isFinishing());
        }
    }
}
