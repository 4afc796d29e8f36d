/*
 * Renders square avatar bitmaps that have a background colour chosen from the name's hash, topped
 * by either the upper-cased first character in white or a default person icon. The constructor
 * reads the colours, font size, tile size and icon bitmap from resources once. createLetterTile
 * then reuses a single Canvas, TextPaint, Rect and one-char buffer for every tile, so concurrent
 * calls on one instance would share that state. The static toBitmap helper turns any Drawable into
 * a Bitmap and is also used to prepare the default icon.
 */
package com.pchmn.materialchips.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;

import com.pchmn.materialchips.R;

public class LetterTileDrawer {
    private final TextPaint textPaint = new TextPaint();
    private final int letterFontSize;
    private final Bitmap defaultIcon;
    private final int tileWidth;
    private final int tileHeight;
    private final Rect textBounds = new Rect();
    private final Canvas canvas = new Canvas();
    /**
     * One-element buffer so drawText can take a char array without building a String per tile.
     */
    private final char[] letterChars = new char[1];
    /**
     * Colour list read by pickColor at indices 0 to 7; an entry that is not a colour yields black.
     */
    private final TypedArray tileColors;

    public LetterTileDrawer(Context context) {
        Resources res = context.getResources();

        this.textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);

        this.tileColors = res.obtainTypedArray(R.array.letter_tile_colors);
        this.letterFontSize = res.getDimensionPixelSize(R.dimen.tile_letter_font_size);
        this.defaultIcon = toBitmap(ContextCompat.getDrawable(context, R.drawable.ic_person_white_24dp));

        this.tileWidth = res.getDimensionPixelSize(R.dimen.letter_tile_size);
        this.tileHeight = res.getDimensionPixelSize(R.dimen.letter_tile_size);
    }

    /**
     * Returns the drawable's own bitmap when it has one. Otherwise it draws the drawable into a
     * new ARGB_8888 bitmap of its intrinsic size, or into a 1x1 bitmap when either intrinsic
     * dimension is zero or negative. A null drawable throws NullPointerException at
     * getIntrinsicWidth.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if(drawable instanceof BitmapDrawable && ((BitmapDrawable)drawable).getBitmap() != null) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            Bitmap bitmap;
            if(drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into an empty rectangle.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    private static boolean isLetterOrDigit(char c2) {
        return Character.isLetterOrDigit(c2);
    }

    // Picks one of the eight tile colours from the key's hash.
    private int pickColor(String key) {
        // Example: a hash of -13 gives abs 13, and 13 % 8 = 5, so entry 5 is used; the same key
        // always maps to the same colour.
        int index = Math.abs(key.hashCode()) % 8;
        return this.tileColors.getColor(index, Color.BLACK);
    }

    public Bitmap createLetterTile(String displayName) {
        // Null or empty names produce no tile, so callers must handle a null bitmap.
        if (displayName == null || displayName.length() == 0)
            return null;
        Bitmap result = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
        final char firstChar = displayName.charAt(0);
        final Canvas c = canvas;
        // The shared canvas is pointed at the fresh bitmap on each call, so later calls draw on
        // their own bitmap and not on one already returned.
        c.setBitmap(result);
        // The colour comes from the whole name, not only its first character, so two names with
        // the same initial can get different backgrounds.
        c.drawColor(pickColor(displayName));

        if (isLetterOrDigit(firstChar)) {
            // Draw letter or digit.
            letterChars[0] = Character.toUpperCase(firstChar);
            textPaint.setTextSize(letterFontSize);
            textPaint.getTextBounds(letterChars, 0, 1, textBounds);
            // x is the horizontal centre because the paint is CENTER-aligned. The baseline is
            // moved down by half the glyph height to centre the glyph vertically: a 96 px tile
            // with a 40 px tall glyph gives a baseline of 48 + 20 = 68.
            c.drawText(letterChars, 0, 1, tileWidth / 2,
                    tileHeight / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint);
        } else {
            // Draw user icon.
            c.drawBitmap(defaultIcon, ViewUtil.dpToPx(4), ViewUtil.dpToPx(4), null);
        }
        return result;
    }
}
