package com.telveria.components.activity.menu;

import static com.telveria.components.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;

import com.telveria.components.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SachinInterviewTest {
    private static final String API = "www.university.example/robinapi/alexmainapi.php";

    @Test
    public void showsTheNewsBehindALoadingDialog() throws Exception {
        serve(API, news("First story", "Second story"));
        SachinInterview home = Robolectric.setupActivity(SachinInterview.class);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Loading...", shadowOf(loading).getTitle());
        RecyclerView list = home.findViewById(R.id.userList);
        waitFor(() -> list.getAdapter() != null);
        assertFalse(loading.isShowing());
        assertEquals("Alex Rowan", home.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("First story | About First story | News", "Second story | About Second story | News"), rows(list));
    }
}
