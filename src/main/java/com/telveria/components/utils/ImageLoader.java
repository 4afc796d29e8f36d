/*
 * Static helpers in two groups. Three status-bar methods all funnel into setSystemBarColor. Two
 * Glide loaders follow: one cross-fades a drawable into an ImageView, and the other decodes it as
 * a bitmap, center-crops it and wraps it in a circular drawable.
 */
package com.telveria.components.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.telveria.components.R;

/**
 * Status bar colouring and Glide image loading shared by the screens and adapters.
 */
public class ImageLoader {

    public static void setSystemBarColor(Activity activity, int colorRes) {
        // Drawing the bar background and clearing translucency are both needed before the colour
        // set below takes effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Window.setStatusBarColor exists from API 21 on; colorRes is a resource id that
        // ContextCompat resolves to a colour.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Only forwards, so both names behave the same.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setSystemBarColor(activity, colorRes);
    }

    /**
     * Uses the theme's dark primary colour.
     */
    public static void setStatusBarColor(Activity activity) {
        setSystemBarColor(activity, R.color.colorPrimaryDark);
    }

    public static void displayImage(Context context, ImageView imageView, int drawableRes) {
        // crossFade fades the drawable in over whatever the view showed before.
        Glide.with(context).load(drawableRes).crossFade().into(imageView);
    }

    /**
     * Loads the drawable cropped to a circle.
     */
    public static void displayAvatar(final Context context, final ImageView imageView, int drawableRes) {
        // asBitmap makes Glide hand setResource a Bitmap, which the rounding factory needs.
        Glide.with(context).load(drawableRes).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // setCircular rounds with a radius of half the shorter side, and the center-crop
                // upstream has already made the bitmap fill the view.
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }
}
