/*
 * Stand-in for the Twitter SDK's logger (the SDK is not served here): holds the log level that
 * the configuration is built with.
 */
package com.twitter.sdk.android.core;

public class DefaultLogger {
    /**
     * Only stores the level; the SDK's DefaultLogger also writes log messages.
     */
    final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }
}
