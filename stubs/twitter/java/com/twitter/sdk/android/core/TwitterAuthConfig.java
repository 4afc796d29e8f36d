/*
 * Stand-in for the Twitter SDK's app credentials (the SDK is not served here).
 */
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
    final String consumerKey;
    final String consumerSecret;

    /**
     * No null check here, unlike the SDK, which rejects a null key or secret with
     * IllegalArgumentException.
     */
    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
