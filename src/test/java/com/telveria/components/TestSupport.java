/*
 * Static helpers for the Robolectric tests. serve and unserve write and delete files under the
 * directory named by the stub.data system property, one file per address path. news builds the
 * JSON body those files hold. waitFor and rows drive the main looper and layout. texts and rows
 * read the screen, and nextStarted pops the app's queue of started activities.
 */
package com.telveria.components;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests: data for the stand-in server, waiting, reading what shows. */
public final class TestSupport {

    /** Puts body where the stand-in server answers a GET for http://address. */
    public static void serve(String address, String body) throws IOException {
        // The address becomes a relative path under stub.data, so a host followed by a path maps
        // to nested folders.
        Path file = Paths.get(System.getProperty("stub.data"), address);
        // Creates any missing parent folders, and write then overwrites an existing file.
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void unserve(String address) throws IOException {
        // A missing file is not an error.
        Files.deleteIfExists(Paths.get(System.getProperty("stub.data"), address));
    }

    /** A news reply in the API's form, one item for each title. */
    public static String news(String... titles) {
        StringBuilder json = new StringBuilder("[");
        for (String title : titles) {
            // A comma goes before every item except the first, since the buffer holds only "["
            // until then.
            if (json.length() > 1) json.append(',');
            // Titles are inserted without escaping, so they must not contain quotes or
            // backslashes. The link's last segment is the title's length, 10 for "Budget day".
            json.append("{\"title\":\"").append(title).append("\",\"desc\":\"<b>About</b> ").append(title)
                    .append("\",\"image\":\"http://studio.example/i.png\",\"link\":\"http://studio.example/")
                    .append(title.length()).append("\",\"cat\":\"News\"}");
        }
        return json.append(']').toString();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, since idle advances no looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs the tasks that are due now, and results posted from background threads
            // arrive between rounds.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // A short real sleep lets background threads make progress.
            Thread.sleep(20);
        }
    }

    /** Lays the list out on a phone-sized screen and gives each row's texts, joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        // An exact 480 by 4000 size leaves room for many rows at once, so a short list has all its
        // rows laid out as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, so rows below 4000 px are left out.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join(" | ", texts(list.getChildAt(i))));
        return rows;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible subtrees give nothing, so hidden views never appear in the result.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are skipped, so a row with no visible text joins to "".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which for a vertical LinearLayout is top to
            // bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static Intent nextStarted() {
        // Each call removes the returned Intent, and the result is null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
