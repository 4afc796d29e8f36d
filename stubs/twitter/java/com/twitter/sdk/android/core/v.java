/*
 * Stand-in for the Twitter SDK's core kit (the SDK is not served here): one shared instance.
 */
package com.twitter.sdk.android.core;

public class v {
    private static v instance;

    public static synchronized v a() {
        if (instance == null) instance = new v();
        return instance;
    }
}
