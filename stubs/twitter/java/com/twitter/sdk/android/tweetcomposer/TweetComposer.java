/*
 * Stand-in for the Twitter SDK's tweet composer kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.tweetcomposer;

public class TweetComposer {
    private static TweetComposer instance;

    public static synchronized TweetComposer getInstance() {
        if (instance == null) instance = new TweetComposer();
        return instance;
    }
}
