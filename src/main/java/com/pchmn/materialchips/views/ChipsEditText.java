/*
 * An EditText that holds one boolean, which starts false; the class only stores the flag, and it
 * matters to code that checks shouldKeepKeyboard when a touch lands outside.
 */
package com.pchmn.materialchips.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of a chips input. shouldKeepKeyboard tells whether a touch outside it leaves the
 * soft keyboard up.
 */
public class ChipsEditText extends EditText {
	/**
	 * False by default, so an outside touch drops the keyboard unless setKeepKeyboard(true) has
	 * been called.
	 */
	private boolean keepKeyboard = false;

	public ChipsEditText(Context context) {
		super(context);
	}

	public ChipsEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean shouldKeepKeyboard() {
		return keepKeyboard;
	}

	public void setKeepKeyboard(boolean keepKeyboard) {
		this.keepKeyboard = keepKeyboard;
	}
}
