/*
 * An activity that copies drawable ids from a typed array into a ViewPager adapter, which creates
 * an ImageView for each page on demand. A Handler runnable advances the pager and reposts itself,
 * so the single post in onCreate starts an endless chain. onDestroy cuts that chain by removing
 * the callback. The pager field is shared between onCreate and the runnable, so the first run must
 * come after it is set.
 */
package com.telveria.components.activity.sliderimage;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telveria.components.R;
import com.telveria.components.utils.ImageLoader;

/**
 * A header of images over the biography text. The header pages on by itself every three seconds
 * and starts again after the last image.
 */
public class SliderImageHeaderAuto extends AppCompatActivity {

    /**
     * This is the delay in milliseconds, used both for the first post and for every repost.
     */
    private static final int PAGE_DELAY = 3000;

    private ViewPager pager;
    private final Handler handler = new Handler();
    private final Runnable pageOn = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the index: with 4 images, page 3 moves to (3 + 1) % 4 = 0, back to
            // the first image.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
            // Reposting keeps the cycle going; removeCallbacks in onDestroy is the only thing that
            // stops it.
            handler.postDelayed(this, PAGE_DELAY);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_image_header_auto);

        TypedArray array = getResources().obtainTypedArray(R.array.slider_images);
        final int[] images = new int[array.length()];
        // An entry that is not a resource gives -1, the default passed to getResourceId.
        for (int i = 0; i < images.length; i++) images[i] = array.getResourceId(i, -1);
        // TypedArrays are pooled, so this one is recycled once the ids have been copied out.
        array.recycle();

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SliderImageHeaderAuto.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.displayImage(SliderImageHeaderAuto.this, imageView, images[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page that the pager no longer keeps near the current one.
                container.removeView((View) object);
            }
        });
        // First post of the runnable; by now the pager and its adapter are set, so run finds both.
        handler.postDelayed(pageOn, PAGE_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending post ends the chain, so run never touches the pager of a destroyed
        // activity.
        handler.removeCallbacks(pageOn);
        super.onDestroy();
    }
}
