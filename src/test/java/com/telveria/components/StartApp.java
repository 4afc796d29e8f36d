/*
 * A single Robolectric test used as a launcher. It resolves an activity class, builds it through
 * setup, and steps the main looper so that delayed posts run. It then prints the title, the
 * visible texts of the content tree, any dialog that is showing and the latest toast. It asserts
 * nothing, so it passes whenever startup does not throw.
 */
package com.telveria.components;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the manifest's launcher activity, or the one the "activity" property names, lets a few
 * seconds pass, and prints what the screen shows. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An empty property counts as unset, so passing an empty activity property falls back to
        // the launcher.
        String name = System.getProperty("activity");
        if (name == null || name.isEmpty()) {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            // getLaunchIntentForPackage finds the manifest's MAIN/LAUNCHER activity, and the class
            // name of its component is used.
            name = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(app).getComponent().getClassName();
        }
        // setup drives the activity through create, start, postCreate and resume, and makes it
        // visible.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name)).setup().get();
        // Forty rounds of 100 ms of looper time cover 4 seconds of posted work, enough for the
        // slider's 3000 ms page step. The 50 ms sleeps give background threads real time to
        // deliver their results.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        CharSequence title = activity.getTitle();
        // The support action bar's title takes precedence when there is one, since that is the
        // title drawn on screen.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        System.out.println("Screen: " + name + "\nTitle: " + title);
        print(activity.findViewById(android.R.id.content));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dismissed dialog, so isShowing filters that out.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + String.join(" | ", TestSupport.texts(dialog.getWindow().getDecorView())));
        }
        // A toast is reported even if it has already gone, because the shadow keeps the last one.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        // Hidden or gone subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Lists print row by row through rows, which also lays them out, and their children are
        // not walked again.
        if (view instanceof RecyclerView) {
            for (String row : TestSupport.rows((RecyclerView) view)) System.out.println("Row: " + row);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
