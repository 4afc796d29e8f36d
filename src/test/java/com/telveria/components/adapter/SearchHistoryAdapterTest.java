/*
 * Robolectric check of SearchHistoryAdapter: saved queries are listed newest first, capped at
 * five. Saving a query that is already there moves it to the front instead of adding a copy. The
 * rows change only after reloadHistory.
 */
package com.telveria.components.adapter;

import static com.telveria.components.TestSupport.rows;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.*;
import com.telveria.components.activity.form.FormSignUp;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** SearchHistoryAdapter keeps the five newest queries. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryAdapterTest {
    @Test
    public void listsFiveNewestWithoutDuplicatesAndHandsTapsOn() {
        FormSignUp a = Robolectric.setupActivity(FormSignUp.class);
        SearchHistoryAdapter history = new SearchHistoryAdapter(a);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(history);
        for (String q : "a b c d e f".split(" ")) history.saveQuery(q);
        history.reloadHistory();
        // Six saves with a cap of five drop the oldest query, a, leaving f down to b.
        assertEquals(List.of("f", "e", "d", "c", "b"), rows(list));
        history.saveQuery("c");
        history.reloadHistory();
        // Saving c again moves it to the top, and the list stays five long.
        assertEquals(List.of("c", "f", "e", "d", "b"), rows(list));
        List<Object> got = new ArrayList<>();
        history.setOnSuggestionClickListener((v, t, p) -> got.addAll(List.of(t, p)));
        list.getChildAt(1).performClick();
        // The listener gets the tapped row's text and position.
        assertEquals(List.of("f", 1), got);
    }
}
