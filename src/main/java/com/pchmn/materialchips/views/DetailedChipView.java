/*
 * A vertical LinearLayout built in code with two TextViews, label above info; setChip fills them
 * from a ChipSource, and hide both collapses the view and drops its focus.
 */
package com.pchmn.materialchips.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipSource;

/**
 * A focusable card with a chip's label and info, shown over a chips input until hide is called.
 */
public class DetailedChipView extends LinearLayout {
	private final TextView labelText;
	private final TextView infoText;

	public DetailedChipView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Focusable in touch mode as well, so the card can hold focus after a touch and count as
		// the window's focused view.
		setFocusable(true);
		setFocusableInTouchMode(true);
		labelText = new TextView(context);
		infoText = new TextView(context);
		addView(labelText);
		addView(infoText);
	}

	public void setChip(ChipSource chip) {
		labelText.setText(chip.getLabel());
		infoText.setText(chip.getInfo());
	}

	/**
	 * GONE removes the view from layout, not just from sight; clearFocus then lets focus move on.
	 */
	public void hide() {
		setVisibility(GONE);
		clearFocus();
	}
}
