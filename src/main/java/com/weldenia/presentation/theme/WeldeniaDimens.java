/*
 * Holds the shared corner radii and screen padding as plain int constants, read from the static
 * fields rather than through INSTANCE.
 */
package com.weldenia.presentation.theme;

public final class WeldeniaDimens {
    public static final int $stable = 0;

    public static final WeldeniaDimens INSTANCE = new WeldeniaDimens();
    public static final int BottomSheetRadius = 28;
    public static final int ButtonRadius = 20;
    public static final int CardRadius = 18;
    public static final int ScreenPadding = 16;

    private WeldeniaDimens() {
    }
}
