/*
 * Holds a single static helper for converting dp to pixels, which reads the system display metrics
 * rather than any context's.
 */
package com.pchmn.materialchips.util;

import android.content.res.Resources;

public class ViewUtil {

	/**
	 * Converts density-independent pixels to pixels with the display's density, rounded.
	 */
	public static int dpToPx(int dp) {
		// Math.round rounds half up, so 3 dp at density 1.5 gives 4.5, which becomes 5 px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
