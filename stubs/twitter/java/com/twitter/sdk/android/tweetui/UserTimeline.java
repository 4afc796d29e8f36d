/*
 * Stand-in for the Twitter SDK's user timeline and its builder (the SDK is not served here): it
 * fetches the screen name's tweets over HTTP and keeps at most the count it was built with.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class UserTimeline {
    final String screenName;
    final int count;

    UserTimeline(String screenName, int count) {
        this.screenName = screenName;
        this.count = count;
    }

    /**
     * Unlike Twitter Kit's UserTimeline, which pages through next and previous with a callback of
     * Tweet objects via its authenticated API client, this stub sends one unsigned request and
     * hands back only each tweet's text.
     */
    void load(Context context, final Response.Listener<List<String>> listener) {
        String url = "http://api.twitter.com/1.1/statuses/user_timeline.json?screen_name="
                + Uri.encode(screenName) + "&count=" + count;
        Volley.newRequestQueue(context).add(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<String> tweets = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length() && i < count; i++) {
                        tweets.add(array.getJSONObject(i).getString("text"));
                    }
                } catch (JSONException e) {
                    Log.w("Timeline", "unreadable timeline", e);
                }
                listener.onResponse(tweets);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("Timeline", "timeline not loaded", error);
            }
        }));
    }

    public static class Builder {
        private String screenName;
        private int count = 30;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder maxItemsPerRequest(Integer count) {
            this.count = count;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName, count);
        }
    }
}
