/*
 * Stand-in for the Twitter SDK's tweet UI kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.tweetui;

public class an {
    private static an instance;

    public static synchronized an a() {
        if (instance == null) instance = new an();
        return instance;
    }
}
