/*
 * Stand-in for the Twitter SDK's app credentials (the SDK is not served here).
 */
package com.twitter.sdk.android.core;

public class q {
    final String consumerKey;
    final String consumerSecret;

    public q(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
