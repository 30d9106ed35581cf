package com.weldenia.core;

public final class AppConstants {
    public static final int $stable = 0;
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * The simple name matches com.weldenia.core.constants.AppConstants, so imports must name the
     * package.
     */
    public static final String SUPPORT_EMAIL = "support@mail.example";

    private AppConstants() {
    }
}
