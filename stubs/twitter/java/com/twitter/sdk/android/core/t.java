/*
 * Stand-in for the Twitter SDK's configuration and its builder (the SDK is not served here).
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class t {
    final Context context;
    final d logger;
    final q authConfig;
    final boolean debug;

    t(a_2 builder) {
        context = builder.context;
        logger = builder.logger;
        authConfig = builder.authConfig;
        debug = builder.debug;
    }

    public static class a_2 {
        private final Context context;
        private d logger;
        private q authConfig;
        private boolean debug;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public a_2 a(d logger) {
            this.logger = logger;
            return this;
        }

        public a_2 a(q authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public t a() {
            return new t(this);
        }
    }
}
