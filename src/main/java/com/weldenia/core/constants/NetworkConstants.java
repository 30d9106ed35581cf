/*
 * Holds the network timeouts, each 30 seconds, and the header name and prefix for bearer
 * authorization.
 */
package com.weldenia.core.constants;

public final class NetworkConstants {
    public static final int $stable = 0;
    public static final long CONNECT_TIMEOUT_SECONDS = 30;
    public static final long READ_TIMEOUT_SECONDS = 30;
    public static final long WRITE_TIMEOUT_SECONDS = 30;
    public static final NetworkConstants INSTANCE = new NetworkConstants();

    public static final String AUTH_HEADER = "Authorization";

    /**
     * The prefix ends in a space, so prefix plus a token "abc" gives "Bearer abc".
     */
    public static final String BEARER_PREFIX = "Bearer ";

    private NetworkConstants() {
    }
}
