/*
 * Declares the composition local that carries the current WeldeniaColorPalette and exposes its
 * fallback. Because it is a static local, providing a different palette recomposes the whole
 * provided subtree rather than tracking individual readers.
 */
package com.weldenia.presentation.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class WeldeniaColorsKt {
    // Falls back to the dark palette when none is provided.
    private static final ProvidableCompositionLocal<WeldeniaColorPalette> LocalWeldeniaPalette = new StaticProvidableCompositionLocal<>(WeldeniaColorsKt::LocalWeldeniaPalette$lambda$0);

    private static final WeldeniaColorPalette LocalWeldeniaPalette$lambda$0() {
        return WeldeniaPalettes.INSTANCE.getDark();
    }

    /**
     * Returns the same dark palette instance the local falls back to, so code outside a
     * composition gets an identical default.
     */
    public static WeldeniaColorPalette defaultPalette() {
        return LocalWeldeniaPalette$lambda$0();
    }

    public static final ProvidableCompositionLocal<WeldeniaColorPalette> getLocalWeldeniaPalette() {
        return LocalWeldeniaPalette;
    }
}
