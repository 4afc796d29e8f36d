/*
 * Robolectric tests with native graphics that host chip views inside a FormSignUp activity. The
 * show helper sets a 200 by 100 view as content, wraps the window callback in
 * WindowCallbackWrapper, settles the looper and gives the view focus. touch then sends a bare
 * ACTION_DOWN through that wrapped callback. The tests check tile bitmaps, that a touch inside the
 * area leaves the chip card up while one outside hides it, and that the keyboard stays only while
 * the keep flag is set.
 */
package com.pchmn.materialchips;

import static android.os.Looper.getMainLooper;
import static com.telveria.components.TestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import com.pchmn.materialchips.model.ChipData;
import com.pchmn.materialchips.util.*;
import com.pchmn.materialchips.views.*;
import com.telveria.components.activity.form.FormSignUp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** Letter tiles, chip details and the touch-watching window callback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChipsTest {
    /**
     * A fresh activity for each test, because JUnit creates a new instance for every test method.
     */
    private final Activity a = Robolectric.setupActivity(FormSignUp.class);

    @Test
    public void drawsLetterTilesAndPersonIcons() {
        LetterTileDrawer d = new LetterTileDrawer(a);
        // The second name starts with a non-letter, and the assertions below expect a white figure
        // in that tile rather than a letter.
        Bitmap tile = d.createLetterTile("alex"), icon = d.createLetterTile("#x");
        // p is the point checked on both tiles, 4 dp plus 12 px in from the top-left corner.
        int size = a.getResources().getDimensionPixelSize(R.dimen.letter_tile_size), p = ViewUtil.dpToPx(4) + 12;
        assertEquals(List.of(size, size), List.of(tile.getWidth(), tile.getHeight()));
        // The expected background is picked from letter_tile_colors at the name's hash modulo 8.
        int color = a.getResources().getIntArray(R.array.letter_tile_colors)[Math.abs("alex".hashCode()) % 8];
        assertEquals(color, tile.getPixel(0, 0));
        assertEquals(tile.getPixel(0, 0), tile.getPixel(p, p));
        assertEquals(Color.WHITE, icon.getPixel(p, p));
        // Empty and null names give no bitmap at all.
        assertNull(d.createLetterTile(""));
        assertNull(d.createLetterTile(null));
        // A ColorDrawable has no intrinsic size, so the expected bitmap is 1 by 1.
        Bitmap dot = LetterTileDrawer.toBitmap(new ColorDrawable(Color.RED));
        assertEquals(List.of(1, 1, Color.RED), List.of(dot.getWidth(), dot.getHeight(), dot.getPixel(0, 0)));
        // A BitmapDrawable's own bitmap is expected back, not a copy.
        assertSame(tile, LetterTileDrawer.toBitmap(new BitmapDrawable(a.getResources(), tile)));
    }

    @Test
    public void outsideTouchHidesFocusedChipDetails() {
        DetailedChipView v = new DetailedChipView(a);
        v.setChip(new ChipData(null, "Ann", "ann@x.org"));
        show(v);
        // texts reads the label and then the info, in layout order.
        assertEquals(List.of("Ann", "ann@x.org"), texts(v));
        // The point 190,90 lies inside the 200 by 100 content, so the card stays visible.
        touch(190, 90);
        assertEquals(View.VISIBLE, v.getVisibility());
        // The point 210,110 lies past both edges, so the focused card is hidden.
        touch(210, 110);
        assertEquals(View.GONE, v.getVisibility());
    }

    @Test
    public void outsideTouchHidesKeyboardUnlessKept() {
        ChipsEditText e = new ChipsEditText(a);
        show(e);
        var imm = a.getSystemService(InputMethodManager.class);
        // The soft input is shown first, so the two touches test hiding it, not showing it.
        imm.showSoftInput(e, 0);
        e.setKeepKeyboard(true);
        touch(210, 110);
        // The flag is read at each touch, so flipping it between the two touches changes the
        // result.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        e.setKeepKeyboard(false);
        touch(210, 110);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private void show(View v) {
        a.setContentView(v, new FrameLayout.LayoutParams(200, 100));
        // The wrapper receives the existing callback and the activity, and touch sends its events
        // to the wrapper.
        a.getWindow().setCallback(new WindowCallbackWrapper(a.getWindow().getCallback(), a));
        // Runs the pending layout, so the view has its 200 by 100 bounds before focus is set.
        shadowOf(getMainLooper()).idle();
        v.requestFocus();
        // Sets the activity's current focus directly, so getCurrentFocus returns this view.
        shadowOf(a).setCurrentFocus(v);
    }

    private void touch(int x, int y) {
        // Down time, event time and meta state are all 0, and only the down event is sent, with no
        // matching up.
        a.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
