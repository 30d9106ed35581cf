/*
 * Holds the feed page size plus the key strings for the auth token, user id, username, avatar URL
 * and logged-in flag.
 */
package com.weldenia.core.constants;

public final class AppConstants {
    public static final int $stable = 0;
    /**
     * Number of items requested per feed page.
     */
    public static final int FEED_PAGE_SIZE = 20;
    public static final AppConstants INSTANCE = new AppConstants();

    public static final String TOKEN_KEY = "auth_token";

    public static final String USER_ID_KEY = "user_id";

    public static final String USERNAME_KEY = "username";

    public static final String AVATAR_KEY = "avatar_url";

    public static final String IS_LOGGED_IN_KEY = "is_logged_in";

    private AppConstants() {
    }
}
