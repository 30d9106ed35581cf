/*
 * Serves the app's colors by reading the palette from LocalWeldeniaPalette on every access, so
 * each color follows whatever palette is provided above the caller. Three layers share that one
 * source. The lowercase composable properties read the palette directly, and the capitalized role
 * properties forward to them. The getX(composer, changed) functions read through the private read
 * helper and return packed longs. The JvmName annotations give the three layers distinct JVM
 * names.
 */
package com.weldenia.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The current palette's colors, read from LocalWeldeniaPalette (the dark palette when none is
 * provided). WeldeniaColors.java is the decompiled form of this object and stays out of the build.
 *
 * Callers reach it in three forms: composable properties (`WeldeniaColors.textPrimary`; Java that
 * threads the Composer by hand calls their getters, `INSTANCE.getTextPrimary(composer, changed)`),
 * the same under the palette's role names (`WeldeniaColors.TextPrimary`), and, from Kotlin that
 * threads the Composer by hand, `getTextPrimary(composer, changed)` returning the packed color.
 */
object WeldeniaColors {
    /**
     * Reading current inside a composable getter ties the caller to the composition local, so
     * providing a different palette recomposes the code that read a color.
     */
    private val palette: WeldeniaColorPalette
        @Composable @ReadOnlyComposable get() = WeldeniaColorsKt.getLocalWeldeniaPalette().current

    /**
     * Each getter maps to one palette role and caches nothing, so the color always matches the
     * palette in effect at the call site.
     */
    val background: Color @Composable @ReadOnlyComposable get() = palette.Background
    val card: Color @Composable @ReadOnlyComposable get() = palette.Card
    val surface: Color @Composable @ReadOnlyComposable get() = palette.Surface
    val surfaceElevated: Color @Composable @ReadOnlyComposable get() = palette.SurfaceElevated
    val orange: Color @Composable @ReadOnlyComposable get() = palette.Orange
    val orangeDark: Color @Composable @ReadOnlyComposable get() = palette.OrangeDark
    val orangeGradientEnd: Color @Composable @ReadOnlyComposable get() = palette.OrangeGradientEnd
    val textPrimary: Color @Composable @ReadOnlyComposable get() = palette.TextPrimary
    val textSecondary: Color @Composable @ReadOnlyComposable get() = palette.TextSecondary
    val divider: Color @Composable @ReadOnlyComposable get() = palette.Divider
    val online: Color @Composable @ReadOnlyComposable get() = palette.Online

    /**
     * Without the Role JvmName, the getter of Background would compile to the same JVM name and
     * parameters as the composable getter of background. That is a clash the compiler rejects.
     */
    @get:JvmName("getBackgroundRole") val Background: Color @Composable @ReadOnlyComposable get() = background
    @get:JvmName("getCardRole") val Card: Color @Composable @ReadOnlyComposable get() = card
    @get:JvmName("getSurfaceRole") val Surface: Color @Composable @ReadOnlyComposable get() = surface
    @get:JvmName("getSurfaceElevatedRole") val SurfaceElevated: Color @Composable @ReadOnlyComposable get() = surfaceElevated
    @get:JvmName("getOrangeRole") val Orange: Color @Composable @ReadOnlyComposable get() = orange
    @get:JvmName("getOrangeDarkRole") val OrangeDark: Color @Composable @ReadOnlyComposable get() = orangeDark
    @get:JvmName("getOrangeGradientEndRole") val OrangeGradientEnd: Color @Composable @ReadOnlyComposable get() = orangeGradientEnd
    @get:JvmName("getTextPrimaryRole") val TextPrimary: Color @Composable @ReadOnlyComposable get() = textPrimary
    @get:JvmName("getTextSecondaryRole") val TextSecondary: Color @Composable @ReadOnlyComposable get() = textSecondary
    @get:JvmName("getDividerRole") val Divider: Color @Composable @ReadOnlyComposable get() = divider
    @get:JvmName("getOnlineRole") val Online: Color @Composable @ReadOnlyComposable get() = online

    /**
     * These are getX in Kotlin but readX on the JVM, because the composable getter of background
     * already compiles to getBackground taking a Composer and an int. The changed argument is
     * accepted and never read.
     */
    @JvmName("readBackground") fun getBackground(composer: Composer, changed: Int): Long = read(composer) { it.Background }
    @JvmName("readCard") fun getCard(composer: Composer, changed: Int): Long = read(composer) { it.Card }
    @JvmName("readSurface") fun getSurface(composer: Composer, changed: Int): Long = read(composer) { it.Surface }
    @JvmName("readSurfaceElevated") fun getSurfaceElevated(composer: Composer, changed: Int): Long = read(composer) { it.SurfaceElevated }
    @JvmName("readOrange") fun getOrange(composer: Composer, changed: Int): Long = read(composer) { it.Orange }
    @JvmName("readOrangeDark") fun getOrangeDark(composer: Composer, changed: Int): Long = read(composer) { it.OrangeDark }
    @JvmName("readOrangeGradientEnd") fun getOrangeGradientEnd(composer: Composer, changed: Int): Long = read(composer) { it.OrangeGradientEnd }
    @JvmName("readTextPrimary") fun getTextPrimary(composer: Composer, changed: Int): Long = read(composer) { it.TextPrimary }
    @JvmName("readTextSecondary") fun getTextSecondary(composer: Composer, changed: Int): Long = read(composer) { it.TextSecondary }
    @JvmName("readDivider") fun getDivider(composer: Composer, changed: Int): Long = read(composer) { it.Divider }
    @JvmName("readOnline") fun getOnline(composer: Composer, changed: Int): Long = read(composer) { it.Online }

    /**
     * composer.consume is marked as internal Compose API, hence the opt-in. Color.value is the
     * packed 64-bit ULong, and toLong keeps the same bits, so a caller can rebuild the Color from
     * the returned Long.
     */
    @OptIn(InternalComposeApi::class)
    private inline fun read(composer: Composer, role: (WeldeniaColorPalette) -> Color): Long =
        role(composer.consume(WeldeniaColorsKt.getLocalWeldeniaPalette())).value.toLong()
}
