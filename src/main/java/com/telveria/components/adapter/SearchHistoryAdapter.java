/*
 * Keeps the last five search queries in private shared preferences as a Gson JSON object and shows
 * them newest first. The stored order runs from oldest to newest; the constructor and
 * reloadHistory both load it and reverse it for display. saveQuery always works on a fresh load of
 * the stored list, not on the displayed one, and does not refresh the rows itself, so callers
 * follow it with reloadHistory to show the new query.
 */
package com.telveria.components.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telveria.components.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {

    private OnSuggestionClickListener listener;

    private SharedPreferences prefs;
    private List<String> history = new ArrayList<>();

    public interface OnSuggestionClickListener {
        void onSuggestionClick(View v, String title, int position);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout parentLayout;

        public SuggestionViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.title);
            parentLayout = (LinearLayout) v.findViewById(R.id.lyt_parent);
        }
    }

    public SearchHistoryAdapter(Context context) {
        prefs = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        history = loadHistory();
        Collections.reverse(history);
    }

    private List<String> loadHistory() {
        // A missing or empty entry gives an empty list. Otherwise the JSON is parsed into a
        // HistoryStore and its list is returned.
        String json = prefs.getString("_SEARCH_HISTORY_KEY", "");
        if(json.equals("")) return new ArrayList<>();

        HistoryStore store = new Gson().fromJson(json, HistoryStore.class);
        return store.history;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuggestionViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public void setOnSuggestionClickListener(final OnSuggestionClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    public void bindSuggestion(SuggestionViewHolder viewHolder, final int position) {
        final String query = history.get(position);
        viewHolder.titleText.setText(query);
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before any row is tapped. It receives the query text and
                // its displayed, newest-first position.
                listener.onSuggestionClick(v, query, position);
            }
        });
    }

    public SuggestionViewHolder createSuggestionViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        SuggestionViewHolder vh = new SuggestionViewHolder(v);
        return vh;
    }

    public void saveQuery(String query) {
        HistoryStore store = new HistoryStore(loadHistory());
        // A repeated query is removed and added again, which moves it to the newest end instead of
        // storing it twice.
        if(store.history.contains(query)){
            store.history.remove(query);
        }
        store.history.add(query);
        // The list is capped at five by dropping index 0, the oldest. For example, stored
        // a,b,c,d,e plus f becomes b,c,d,e,f.
        if(store.history.size() > 5) store.history.remove(0);

        String json = new Gson().toJson(store, HistoryStore.class);
        // apply() writes in the background; the rows on screen stay unchanged until reloadHistory
        // reloads them.
        prefs.edit().putString("_SEARCH_HISTORY_KEY", json).apply();
    }

    public void reloadHistory() {
        history = loadHistory();
        Collections.reverse(history);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createSuggestionViewHolder only ever makes SuggestionViewHolder.
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
        bindSuggestion(suggestionViewHolder, i);
    }

    /**
     * Wrapper that Gson writes as an object with a single history array.
     */
    private class HistoryStore implements Serializable {
        public List<String> history = new ArrayList<>();

        public HistoryStore(List<String> history) {
            this.history = history;
        }
    }
}
