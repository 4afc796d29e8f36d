/*
 * Robolectric tests for the news list on the home activity. firstRow serves a one-story reply at
 * the news API address, starts the activity, waits for the list's adapter, lays the list out and
 * returns the first row. Each test then taps the row or one of its buttons and reads the Intents
 * the app started, in order, through nextStarted.
 */
package com.telveria.components;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telveria.components.activity.SingleNewsView;
import com.telveria.components.activity.menu.SachinInterview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsAdapterTest {

    private View firstRow() throws Exception {
        // news builds the story; the last segment of its link is the title's length, 10 for
        // "Budget day".
        serve("www.university.example/robinapi/alexmainapi.php", news("Budget day"));
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        RecyclerView list = home.findViewById(R.id.userList);
        // Waiting on the adapter rather than a fixed delay lets the load finish whenever it does,
        // within the ten-second limit of waitFor.
        waitFor(() -> list.getAdapter() != null);
        // rows is called for its layout side effect, so getChildAt has a row to return.
        rows(list);
        return list.getChildAt(0);
    }

    @Test
    public void aTapOpensTheStoryOnItsOwnScreen() throws Exception {
        View row = firstRow();
        row.performClick();
        // nextStarted removes what it returns, so each call yields a later Intent.
        Intent open = nextStarted();
        assertEquals(SingleNewsView.class.getName(), open.getComponent().getClassName());
        assertEquals("http://studio.example/i.png", open.getStringExtra("e1"));
        // Feeds the captured Intent to a real SingleNewsView to check the extras end to end.
        SingleNewsView story = Robolectric.buildActivity(SingleNewsView.class, open).setup().get();
        // The order follows the layout: title, category, description with its HTML tags dropped,
        // then the link.
        assertEquals(Arrays.asList("Budget day", "News", "About Budget day", "http://studio.example/10"),
                texts(story.findViewById(android.R.id.content)));
    }

    @Test
    public void shareOpensAChooser() throws Exception {
        firstRow().findViewById(R.id.sharebutton).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the title, a blank line, then the link, with the spacing exactly as the app
        // writes it.
        assertEquals("Budget day \n\n Link: http://studio.example/10", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterWithoutTheAppOpensTheWebProfileAndSaysSo() throws Exception {
        firstRow().findViewById(R.id.twitterbutton).performClick();
        // Without the app installed, the web profile opens.
        assertEquals("https://twitter.com/examplehandle", nextStarted().getDataString());
        // No second activity starts; a toast reports the missing app instead.
        assertNull(nextStarted());
        assertEquals("Twitter app isn't found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterWithTheAppOpensTheProfileAndSharesToIt() throws Exception {
        View row = firstRow();
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        // Installing the package makes the app count as present.
        shadowOf(row.getContext().getPackageManager()).installPackage(twitter);
        ResolveInfo composer = new ResolveInfo();
        composer.activityInfo = new ActivityInfo();
        composer.activityInfo.packageName = "com.twitter.android";
        composer.activityInfo.name = "com.twitter.composer.Composer";
        // Registers the app's composer as a handler for plain-text sends, so a share can target
        // it.
        shadowOf(row.getContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), composer);
        row.findViewById(R.id.twitterbutton).performClick();
        // The share to the composer starts first, followed by the profile view in the app's own
        // scheme.
        assertEquals("com.twitter.composer.Composer", nextStarted().getComponent().getClassName());
        assertEquals("twitter://user?screen_name=examplehandle", nextStarted().getDataString());
    }
}
