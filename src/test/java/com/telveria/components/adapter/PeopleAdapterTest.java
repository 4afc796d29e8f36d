/*
 * Robolectric check that PeopleAdapter shows each Caller's name. A tap on a row's lyt_parent view
 * is passed to the item click listener along with the Caller and its position. FormSignUp only
 * serves as a host activity for the views.
 */
package com.telveria.components.adapter;

import static com.telveria.components.TestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.*;
import com.telveria.components.R;
import com.telveria.components.activity.form.FormSignUp;
import com.telveria.components.model.Caller;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** PeopleAdapter rows and taps. */
@RunWith(RobolectricTestRunner.class)
public class PeopleAdapterTest {
    @Test
    public void showsNamesAndHandsTapsToTheListener() {
        FormSignUp a = Robolectric.setupActivity(FormSignUp.class);
        Caller ann = new Caller(), bob = new Caller();
        ann.name = "Ann";
        bob.name = "Bob";
        PeopleAdapter adapter = new PeopleAdapter(a, List.of(ann, bob));
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(adapter);
        assertEquals(List.of("Ann", "Bob"), rows(list));
        // A tap before any listener is set must do nothing and must not throw.
        list.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        List<Object> got = new ArrayList<>();
        adapter.setOnItemClickListener((v, c, p) -> got.addAll(List.of(c, p)));
        list.getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        // A tap on the second row is expected to deliver bob and position 1.
        assertEquals(List.of(bob, 1), got);
    }
}
