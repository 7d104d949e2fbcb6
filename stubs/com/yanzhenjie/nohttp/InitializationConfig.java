// Stand-in for nohttp's InitializationConfig (library not served): global timeouts and retry count.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class InitializationConfig {
    private int connectionTimeout = 10 * 1000;
    private int readTimeout = 10 * 1000;
    private int retry;

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetry() {
        return retry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final InitializationConfig config = new InitializationConfig();

        public Builder connectionTimeout(int millis) {
            config.connectionTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            config.readTimeout = millis;
            return this;
        }

        public Builder retry(int times) {
            config.retry = times;
            return this;
        }

        public InitializationConfig build() {
            return config;
        }
    }
}
