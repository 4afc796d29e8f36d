/*
 * Robolectric checks of three screens: the image header that pages by itself, the sign-up form's
 * validation and greeting toast, and the video screen's source and start state. Each test builds
 * its activity with Robolectric.setupActivity, which runs it up to the resumed state. The test
 * then advances the main looper's clock or clicks views and reads back the result.
 */
package com.telveria.components.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.VideoView;

import com.telveria.components.R;
import com.telveria.components.activity.form.FormSignUp;
import com.telveria.components.activity.sliderimage.SliderImageHeaderAuto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTargetsTest {

    @Test
    public void biographyHeaderPagesOnByItselfAndLoops() {
        ViewPager pager = Robolectric.setupActivity(SliderImageHeaderAuto.class).findViewById(R.id.pager);
        // Starting from page 0, three 3-second steps are expected to reach page 1, then page 2,
        // then wrap back to page 0.
        int[] expected = {1, 2, 0};
        for (int page : expected) {
            // Advances the main looper's clock by 3 seconds and runs the tasks that fall due in
            // that span, which is what moves the pager.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
        }
    }

    @Test
    public void signUpMarksAnEmptyFieldAndConfirmsAFilledForm() {
        FormSignUp form = Robolectric.setupActivity(FormSignUp.class);
        EditText name = form.findViewById(R.id.et_name);
        EditText email = form.findViewById(R.id.et_email);
        email.setText("alex@studio.example");
        // Only the email is filled, so the first submit is expected to mark the empty name alone
        // with "Required" and to show no toast.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Required", name.getError());
        assertNull(email.getError());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Once the name is set, the second submit is expected to pass validation and toast a
        // greeting that includes that name.
        name.setText("Alex");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("Thank you for signing up, Alex", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaysTheConfiguredAddress() {
        SingleVideo screen = Robolectric.setupActivity(SingleVideo.class);
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video));
        // The view is expected to get the address from the video_url string resource and to be
        // started during setup.
        assertEquals(screen.getString(R.string.video_url), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
