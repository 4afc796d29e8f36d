/*
 * Stand-in for the Twitter SDK's tweet composer kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.tweetcomposer;

public class i {
    private static i instance;

    public static synchronized i a() {
        if (instance == null) instance = new i();
        return instance;
    }
}
