/*
 * Stand-in for the Twitter SDK's tweet UI kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.tweetui;

public class TweetUi {
    private static TweetUi instance;

    public static synchronized TweetUi getInstance() {
        if (instance == null) instance = new TweetUi();
        return instance;
    }
}
