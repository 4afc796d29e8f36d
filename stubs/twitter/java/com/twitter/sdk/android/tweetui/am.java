/*
 * Stand-in for the Twitter SDK's timeline adapter and its builder (the SDK is not served here):
 * one row per tweet text of the timeline, drawn in the given style.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public class am extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int style;
    private final List<String> tweets = new ArrayList<>();

    am(Context context, ap timeline, int style) {
        this.style = style;
        timeline.load(context, new Response.Listener<List<String>>() {
            @Override
            public void onResponse(List<String> loaded) {
                tweets.clear();
                tweets.addAll(loaded);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext(), null, 0, style);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(tweets.get(position));
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    public static class a_2 {
        private final Context context;
        private ap timeline;
        private int style;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(ap timeline) {
            this.timeline = timeline;
            return this;
        }

        public a_2 a(int style) {
            this.style = style;
            return this;
        }

        public am a() {
            return new am(context, timeline, style);
        }
    }
}
