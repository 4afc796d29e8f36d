/*
 * Robolectric checks of the two-step swipe removal: the first swipe turns a row into an undo row,
 * Undo restores it, and a second swipe removes it. setUp builds a three-item list a, b, c with
 * SwipeActions attached through ItemTouchHelper. The swipe helper calls onSwiped directly instead
 * of simulating a gesture. Each row reads as "Undo | name", and a pending row reads only "Undo".
 */
package com.telveria.components.adapter;

import static com.telveria.components.TestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.*;
import android.support.v7.widget.helper.ItemTouchHelper;
import com.telveria.components.R;
import com.telveria.components.activity.form.FormSignUp;
import com.telveria.components.helper.SwipeActions;
import com.telveria.components.model.SwipeItem;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Two-step swipe removal through SwipeActions and SwipeAdapter. */
@RunWith(RobolectricTestRunner.class)
public class SwipeAdapterTest {
    private RecyclerView list;
    private SwipeActions actions;

    @Before
    public void setUp() {
        FormSignUp a = Robolectric.setupActivity(FormSignUp.class);
        List<SwipeItem> items = new ArrayList<>();
        for (String n : "a b c".split(" ")) {
            SwipeItem i = new SwipeItem();
            i.name = n;
            items.add(i);
        }
        SwipeAdapter adapter = new SwipeAdapter(a, items);
        list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        // With no item animator, removals and changes appear at the next layout without waiting
        // for animations.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        actions = new SwipeActions(adapter);
        new ItemTouchHelper(actions).attachToRecyclerView(list);
        // Lays out the rows once so that findViewHolderForAdapterPosition finds holders in the
        // tests.
        rows(list);
    }

    /**
     * Swipes the row at adapter position p to the left and returns the rows as they read
     * afterwards.
     */
    private List<String> swipe(int p) {
        actions.onSwiped(list.findViewHolderForAdapterPosition(p), ItemTouchHelper.LEFT);
        return rows(list);
    }

    @Test
    public void firstSwipeHidesUndoRestoresSecondSwipeRemoves() {
        // The first swipe hides only row a's name.
        assertEquals(List.of("Undo", "Undo | b", "Undo | c"), swipe(0));
        list.getChildAt(0).findViewById(R.id.bt_undo).performClick();
        assertEquals(List.of("Undo | a", "Undo | b", "Undo | c"), rows(list));
        // A swipe on a shown row makes it pending, and a swipe on a pending row removes it,
        // leaving b and c.
        swipe(0);
        assertEquals(List.of("Undo | b", "Undo | c"), swipe(0));
    }

    @Test
    public void scrollStateChangeSweepsPendingRows() {
        swipe(0);
        swipe(1);
        swipe(2);
        list.getChildAt(1).findViewById(R.id.bt_undo).performClick();
        // All three rows are pending and b is restored. Any scroll-state change is expected to
        // remove every row still pending, leaving only b.
        list.smoothScrollBy(0, 10);
        assertEquals(List.of("Undo | b"), rows(list));
    }

    @Test
    public void undoAndTapActOnCurrentRowAfterRemovalAbove() {
        List<String> taps = new ArrayList<>();
        ((SwipeAdapter) list.getAdapter()).setOnItemClickListener((v, i, p) -> taps.add(i.name + p));
        swipe(0);
        swipe(0);
        // Once a is removed, c sits at index 1 and adapter position 1, so the tap must report the
        // current position.
        list.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        assertEquals(List.of("c1"), taps);
        swipe(1);
        swipe(0);
        swipe(0);
        // c is made pending, then b is swiped twice and removed, so c moves to index 0. Its Undo
        // must still restore c.
        list.getChildAt(0).findViewById(R.id.bt_undo).performClick();
        assertEquals(List.of("Undo | c"), rows(list));
    }

    @Test
    public void highlightsSelectedRowUntilCleared() {
        var h = list.findViewHolderForAdapterPosition(1);
        // Selecting a row for swiping is expected to paint it grey_5, and clearView to reset the
        // background to a ColorDrawable of colour 0.
        actions.onSelectedChanged(h, ItemTouchHelper.ACTION_STATE_SWIPE);
        assertEquals(list.getResources().getColor(R.color.grey_5), color(h));
        actions.clearView(list, h);
        assertEquals(0, color(h));
    }

    private static int color(RecyclerView.ViewHolder h) {
        return ((ColorDrawable) h.itemView.getBackground()).getColor();
    }
}
