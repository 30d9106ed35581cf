package com.weldenia.presentation.theme;

import com.weldenia.presentation.components.ValueSupplier;

import w0.Q0_2;
import w0.j0_2;

public final class WeldeniaColorsKt {
    // Falls back to the dark palette when none is provided.
    private static final j0_2 LocalWeldeniaPalette = new Q0_2(new ValueSupplier(3));

    private static final WeldeniaColorPalette LocalWeldeniaPalette$lambda$0() {
        return WeldeniaPalettes.INSTANCE.getDark();
    }

    /**
     * Returns the same fallback palette the local uses when none is provided, which is the shared
     * dark instance.
     */
    public static WeldeniaColorPalette defaultPalette() {
        return LocalWeldeniaPalette$lambda$0();
    }

    public static final j0_2 getLocalWeldeniaPalette() {
        return LocalWeldeniaPalette;
    }
}
