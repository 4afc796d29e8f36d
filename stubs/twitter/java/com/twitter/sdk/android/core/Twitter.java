/*
 * Stand-in for the Twitter SDK's entry point (the SDK is not served here): initialising keeps the
 * application context.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    static Context context;

    public static void initialize(Context context) {
        // Only keeps the context; the SDK's initialize also creates its shared Twitter instance.
        Twitter.context = context.getApplicationContext();
    }
}
