/*
 * Builds the dark and light palettes once, when the class loads, and returns the same two
 * instances on every call. The dark one also serves as the composition-local fallback.
 */
package com.weldenia.presentation.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class WeldeniaPalettes {
    public static final int $stable = 0;

    public static final WeldeniaPalettes INSTANCE = new WeldeniaPalettes();

    /**
     * Each Color(long) argument is a 32-bit ARGB value held in a long. The arguments are
     * positional, so swapping two entries swaps those colors everywhere they are read.
     */
    private static final WeldeniaColorPalette dark = new WeldeniaColorPalette(ColorKt.Color(4278190080L), ColorKt.Color(4279175704L), ColorKt.Color(4279636002L), ColorKt.Color(4280030248L), ColorKt.Color(4290083839L), ColorKt.Color(4286331629L), ColorKt.Color(4284162486L), ColorKt.Color(4294967295L), ColorKt.Color(4288383925L), ColorKt.Color(4280950589L), ColorKt.Color(4281648985L), null);

    /**
     * Takes the same eleven positional colors as dark, so a color added to one palette must be
     * added here at the same position.
     */
    private static final WeldeniaColorPalette light = new WeldeniaColorPalette(ColorKt.Color(4294111991L), ColorKt.Color(4294967295L), ColorKt.Color(4293256682L), ColorKt.Color(4294967295L), ColorKt.Color(4286331629L), ColorKt.Color(4284162486L), ColorKt.Color(4283178389L), ColorKt.Color(4280032286L), ColorKt.Color(4284703590L), ColorKt.Color(4291940822L), ColorKt.Color(4281648985L), null);

    private WeldeniaPalettes() {
    }

    public final WeldeniaColorPalette getDark() {
        return dark;
    }

    public final WeldeniaColorPalette getLight() {
        return light;
    }
}
