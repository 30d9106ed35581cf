package com.weldenia.presentation.theme;

import P0.L_2;

/**
 * Two fixed palettes, each created once and shared by all callers.
 */
public final class WeldeniaPalettes {
    public static final int $stable = 0;

    public static final WeldeniaPalettes INSTANCE = new WeldeniaPalettes();

    /**
     * The arguments are positional, and both palettes use the same order. A value put in the wrong
     * slot silently becomes a different color role.
     */
    private static final WeldeniaColorPalette dark = new WeldeniaColorPalette(L_2.d(4278190080L), L_2.d(4279175704L), L_2.d(4279636002L), L_2.d(4280030248L), L_2.d(4290083839L), L_2.d(4286331629L), L_2.d(4284162486L), L_2.d(4294967295L), L_2.d(4288383925L), L_2.d(4280950589L), L_2.d(4281648985L), null);

    private static final WeldeniaColorPalette light = new WeldeniaColorPalette(L_2.d(4294111991L), L_2.d(4294967295L), L_2.d(4293256682L), L_2.d(4294967295L), L_2.d(4286331629L), L_2.d(4284162486L), L_2.d(4283178389L), L_2.d(4280032286L), L_2.d(4284703590L), L_2.d(4291940822L), L_2.d(4281648985L), null);

    private WeldeniaPalettes() {
    }

    public final WeldeniaColorPalette getDark() {
        return dark;
    }

    public final WeldeniaColorPalette getLight() {
        return light;
    }
}
