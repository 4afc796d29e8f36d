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

public class TweetTimelineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int style;
    private final List<String> tweets = new ArrayList<>();

    TweetTimelineRecyclerViewAdapter(Context context, UserTimeline timeline, int style) {
        this.style = style;
        // Loads once, at construction, into plain text rows, where the SDK's adapter renders full
        // tweet views and pages through the timeline.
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

    public static class Builder {
        private final Context context;
        private UserTimeline timeline;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(UserTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * A null timeline fails with NullPointerException at timeline.load, where the SDK's build
         * throws IllegalArgumentException.
         */
        public TweetTimelineRecyclerViewAdapter build() {
            return new TweetTimelineRecyclerViewAdapter(context, timeline, style);
        }
    }
}
