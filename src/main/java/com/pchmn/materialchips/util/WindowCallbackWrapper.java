/*
 * Decorator for a window's callback that forwards every event and lifecycle call to the wrapped
 * callback unchanged. The one exception is touch-down, where it first inspects the activity's
 * focused view. A focused DetailedChipView is hidden when the touch lands outside its visible
 * rectangle. A focused ChipsEditText has the soft keyboard dismissed on an outside touch unless it
 * reports that it should keep it. The wrapped callback and the activity are fixed at construction,
 * and the extra behaviour only takes effect once this object is installed as the window's callback
 * in place of the one it wraps.
 */
package com.pchmn.materialchips.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import com.pchmn.materialchips.views.ChipsEditText;
import com.pchmn.materialchips.views.DetailedChipView;

public class WindowCallbackWrapper implements Window.Callback {
	/**
	 * Every method delegates to this, so it must be non-null.
	 */
	private Window.Callback wrapped;
	private Activity activity;

	public WindowCallbackWrapper(Window.Callback callback, Activity activity) {
		wrapped = callback;
		this.activity = activity;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		return wrapped.dispatchGenericMotionEvent(event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return wrapped.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return wrapped.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return wrapped.dispatchPopulateAccessibilityEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the initial down of a gesture is checked, so a drag that starts inside and ends
		// outside dismisses nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// May be null when nothing has focus; instanceof is then false and both checks are
			// skipped.
			View v = activity.getCurrentFocus();
			if (v instanceof DetailedChipView) {
				Rect outRect = new Rect();
				// The visible rectangle is tested against the event's raw coordinates. For a rect
				// of (0,100)-(1080,400), a tap at raw y 250 is inside and leaves the view alone,
				// while a tap at y 600 triggers hide().
				v.getGlobalVisibleRect(outRect);

				if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
					((DetailedChipView) v).hide();
				}
			}

			if (v instanceof ChipsEditText) {
				Rect outRect = new Rect();
				v.getGlobalVisibleRect(outRect);
				// The keyboard is hidden only when both conditions hold: the touch is outside the
				// view and shouldKeepKeyboard() is false.
				if (!outRect.contains((int)event.getRawX(), (int)event.getRawY()) &&
						!((ChipsEditText) v).shouldKeepKeyboard()) {
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Only the keyboard is hidden; focus stays on the edit text.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		}
		// Forwarded in every case, including after a hide, so the touch still reaches the views
		// beneath and the wrapper never consumes it.
		return wrapped.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return wrapped.dispatchTrackballEvent(event);
	}

	@Override
	public void onActionModeFinished(ActionMode mode) {
		wrapped.onActionModeFinished(mode);
	}

	@Override
	public void onActionModeStarted(ActionMode mode) {
		wrapped.onActionModeStarted(mode);
	}

	@Override
	public void onAttachedToWindow() {
		wrapped.onAttachedToWindow();
	}

	@Override
	public void onContentChanged() {
		wrapped.onContentChanged();
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return wrapped.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return wrapped.onCreatePanelView(featureId);
	}

	@Override
	public void onDetachedFromWindow() {
		wrapped.onDetachedFromWindow();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return wrapped.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return wrapped.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		wrapped.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View v, Menu menu) {
		return wrapped.onPreparePanel(featureId, v, menu);
	}

	@Override
	public boolean onSearchRequested() {
		return wrapped.onSearchRequested();
	}

	/**
	 * The SearchEvent overload and the typed onWindowStartingActionMode exist only on newer API
	 * levels, so the platform calls them only there.
	 */
	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		return wrapped.onSearchRequested(searchEvent);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		wrapped.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		wrapped.onWindowFocusChanged(hasFocus);
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return wrapped.onWindowStartingActionMode(callback);
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return wrapped.onWindowStartingActionMode(callback, type);
	}
}
