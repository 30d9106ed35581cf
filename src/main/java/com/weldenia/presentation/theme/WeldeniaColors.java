/*
 * Exposes each color of the active palette as a getter that takes a composer and returns the color
 * as a packed long. Every getter has the same shape: it passes its own constant to U, calls k with
 * LocalWeldeniaPalette, casts the result to WeldeniaColorPalette, reads one field, and calls
 * p(false) before returning. A new color needs a matching field on the palette and a getter copied
 * in this shape.
 */
package com.weldenia.presentation.theme;

import w0.m_2;
import w0.p_2;

/**
 * Accessors for the current palette's colors. Each one reads LocalWeldeniaPalette through the
 * composer, so the result follows whichever palette is provided above the caller, or the dark
 * fallback.
 */
public final class WeldeniaColors {
    public static final int $stable = 0;

    public static final WeldeniaColors INSTANCE = new WeldeniaColors();

    private WeldeniaColors() {
    }

    public final long getBackground(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        // Every getter passes a different constant here, so a new getter should get its own value
        // rather than reuse one of these.
        composerImpl.U(587562230);
        // The cast throws ClassCastException if something other than a WeldeniaColorPalette is
        // provided for the local.
        long background = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getBackground_0d7_KjU();
        // Runs after the read and before the return, so each getter's single U call is always
        // followed by exactly one p(false).
        composerImpl.p(false);
        return background;
    }

    public final long getCard(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(-1720598218);
        // Same read as getBackground; only the palette field and the constant passed to U differ.
        long card = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getCard_0d7_KjU();
        composerImpl.p(false);
        return card;
    }

    public final long getDivider(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(1977998192);
        long divider = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getDivider_0d7_KjU();
        composerImpl.p(false);
        return divider;
    }

    public final long getOnline(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(-581086314);
        // The value is a Compose Color packed into a long, so callers receive and pass it as a
        // long, not as a Color object.
        long online = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getOnline_0d7_KjU();
        composerImpl.p(false);
        return online;
    }

    public final long getOrange(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(1997006326);
        long orange = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getOrange_0d7_KjU();
        composerImpl.p(false);
        return orange;
    }

    public final long getOrangeDark(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(998785718);
        long orangeDark = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getOrangeDark_0d7_KjU();
        composerImpl.p(false);
        return orangeDark;
    }

    public final long getOrangeGradientEnd(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(56903656);
        // The palette is looked up again on each call rather than cached, so two calls under
        // different provided palettes return different values.
        long orangeGradientEnd = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getOrangeGradientEnd_0d7_KjU();
        composerImpl.p(false);
        return orangeGradientEnd;
    }

    public final long getSurface(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(1746995016);
        long surface = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getSurface_0d7_KjU();
        composerImpl.p(false);
        return surface;
    }

    public final long getSurfaceElevated(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(599429172);
        long surfaceElevated = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getSurfaceElevated_0d7_KjU();
        composerImpl.p(false);
        return surfaceElevated;
    }

    public final long getTextPrimary(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(-1304293128);
        long textPrimary = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getTextPrimary_0d7_KjU();
        composerImpl.p(false);
        return textPrimary;
    }

    public final long getTextSecondary(m_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.U(674116564);
        // Like every getter here, this one unwraps a missing provider to the dark fallback palette
        // declared in WeldeniaColorsKt.
        long textSecondary = ((WeldeniaColorPalette) composerImpl.k(WeldeniaColorsKt.getLocalWeldeniaPalette())).getTextSecondary_0d7_KjU();
        composerImpl.p(false);
        return textSecondary;
    }
}
