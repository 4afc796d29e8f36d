/*
 * Stand-in for the Twitter SDK's entry point (the SDK is not served here): initialising keeps the
 * application context.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class n {
    static Context context;

    public static void a(Context context) {
        n.context = context.getApplicationContext();
    }
}
