/*
 * Robolectric checks of the list screens that fill a RecyclerView from a served reply: press
 * items, interviews, galleries and a tweet timeline. Each test registers its canned reply with
 * serve before creating the activity, because loading starts during setup. It then waits for rows
 * through loaded and checks the action bar title, the toolbar colour, and what Home, Back or an
 * option item does.
 */
package com.telveria.components.activity.menu;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.telveria.components.R;
import com.telveria.components.activity.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * The reply arrives asynchronously, so this waits until an adapter with at least one item is
     * set. Waiting only for an adapter could read the list before it has any rows.
     */
    private static List<String> loaded(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rows(list);
    }

    @Test
    public void pressAndMediaListsTheFeedAndItsHomeOpensTheMenu() throws Exception {
        serve("www.university.example/robinapi/newapi.php", news("Statement"));
        MenuDrawerMail press = Robolectric.setupActivity(MenuDrawerMail.class);
        // Each press item is expected to read as its title, "About" plus the title, and "News",
        // joined by " | ".
        assertEquals(List.of("Statement | About Statement | News"), loaded(press.findViewById(R.id.userList)));
        // Home on this screen starts the main menu instead of finishing.
        shadowOf(press).clickMenuItem(android.R.id.home);
        assertEquals(MainMenu.class.getName(), nextStarted().getComponent().getClassName());
        // An options item passed in directly is expected to toast its own title.
        press.onOptionsItemSelected(new RoboMenuItem(R.id.action_search).setTitle("Search"));
        assertEquals("Search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interviewsListUnderAPinkBarAndBackOrHomeFinish() throws Exception {
        serve("studio.example/alex/api/interviews.php", news("On radio"));
        MenuDrawerNoIcon interviews = Robolectric.setupActivity(MenuDrawerNoIcon.class);
        assertEquals(List.of("On radio | About On radio | News"), loaded(interviews.findViewById(R.id.userList)));
        assertEquals("Interviews", interviews.getSupportActionBar().getTitle());
        // The cast expects the toolbar background to be a plain ColorDrawable, coloured pink_600.
        assertEquals(interviews.getColor(R.color.pink_600),
                ((ColorDrawable) interviews.findViewById(R.id.toolbar).getBackground()).getColor());
        // Back on this screen finishes at once, with no exit dialog.
        interviews.onBackPressed();
        assertTrue(interviews.isFinishing());
        // A fresh activity is needed because the first one is already finishing.
        MenuDrawerNoIcon again = Robolectric.setupActivity(MenuDrawerNoIcon.class);
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }

    @Test
    public void galleryLoadsTheGivenGalleryUnderItsTitle() throws Exception {
        // Two replies are served, one for the request with id=101 and one for the request without
        // an id, so each gallery can be told apart by its rows.
        serve("studio.example/alex/api/alexinfo.php?id=101", news("Program one", "Program two"));
        serve("studio.example/alex/api/alexinfo.php", news("Chart"));
        // g1 carries the gallery id and g2 the title that the action bar is expected to show.
        Intent programs = new Intent().putExtra("g1", "101").putExtra("g2", "Programs");
        MenuDrawerSimpleDark gallery = Robolectric.buildActivity(MenuDrawerSimpleDark.class, programs).setup().get();
        assertEquals(List.of("Program one", "Program two"), loaded(gallery.findViewById(R.id.userList)));
        assertEquals("Programs", gallery.getSupportActionBar().getTitle());
        // With no extras, the screen is expected to use the request without an id and the
        // Infographics title.
        MenuDrawerSimpleDark plain = Robolectric.setupActivity(MenuDrawerSimpleDark.class);
        assertEquals(List.of("Chart"), loaded(plain.findViewById(R.id.userList)));
        assertEquals("Infographics", plain.getSupportActionBar().getTitle());
    }

    @Test
    public void twitterFeedShowsTenTweetsBehindAThreeSecondDialog() throws Exception {
        StringBuilder tweets = new StringBuilder("[");
        // Builds a JSON array of 12 tweets, Tweet 1 to Tweet 12. The screen is expected to show
        // only the first 10, matching count=10 in the request.
        for (int i = 1; i <= 12; i++) tweets.append(i > 1 ? "," : "").append("{\"text\":\"Tweet ").append(i).append("\"}");
        serve("api.twitter.com/1.1/statuses/user_timeline.json?screen_name=alexrowan&count=10", tweets + "]");
        MenuOverflowList feed = Robolectric.setupActivity(MenuOverflowList.class);
        List<String> rows = loaded(feed.findViewById(R.id.recycler_view));
        assertEquals(10, rows.size());
        assertEquals("Tweet 10", rows.get(9));
        assertEquals("Twitter Feed", feed.getSupportActionBar().getTitle());
        // The dialog shown at start is still up after the rows load and is expected to close only
        // after 3 seconds of looper time.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(feed.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(feed).clickMenuItem(android.R.id.home);
        assertTrue(feed.isFinishing());
    }
}
