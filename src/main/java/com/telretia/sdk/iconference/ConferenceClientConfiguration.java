/*
 * Holds the connect timeout that a ConferenceClient passes to socket.io when joining. The builder
 * starts at 10000 ms, and build copies whatever value was set, with no range check.
 */
package com.telretia.sdk.iconference;

/**
 * Settings of a ConferenceClient: how long to wait for the conference server.
 */
public class ConferenceClientConfiguration {
    /**
     * Read by join as the socket's connect timeout.
     */
    final long connectTimeoutMs;

    private ConferenceClientConfiguration(long connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private long connectTimeoutMs = 10000;

        public Builder setConnectTimeout(long milliseconds) {
            connectTimeoutMs = milliseconds;
            return this;
        }

        public ConferenceClientConfiguration build() {
            return new ConferenceClientConfiguration(connectTimeoutMs);
        }
    }
}
