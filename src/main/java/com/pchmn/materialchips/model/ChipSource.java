/*
 * Exposes chip data through getters only, so what a chip shows is fixed by whichever
 * implementation supplies it.
 */
package com.pchmn.materialchips.model;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * What a chip shows: a label, optional info, an icon or image address, and a caller's tag.
 */
public interface ChipSource {
	Object getTag();

	Uri getImageUri();

	Drawable getIcon();

	String getLabel();

	String getInfo();
}
