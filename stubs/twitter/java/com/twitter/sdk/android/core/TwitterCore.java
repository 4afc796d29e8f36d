/*
 * Stand-in for the Twitter SDK's core kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;

    public static synchronized TwitterCore getInstance() {
        // Works without Twitter.initialize; the SDK's getInstance throws IllegalStateException
        // when Twitter was not initialised first.
        if (instance == null) instance = new TwitterCore();
        return instance;
    }
}
