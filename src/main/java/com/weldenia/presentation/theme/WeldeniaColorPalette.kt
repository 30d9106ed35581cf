/*
 * Holds the eleven color roles of one theme variant. Theme.kt maps some of these roles into
 * Material scheme slots and shares the whole palette through a composition local. The secondary
 * constructor turns packed Long values into Color, each by reinterpreting the Long's bits as the
 * ULong Compose stores.
 */
package com.weldenia.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Data-class equality compares all eleven colors, so two palettes built from the same values are
 * equal.
 */
data class WeldeniaColorPalette(
    val Background: Color,
    val Card: Color,
    val Surface: Color,
    val SurfaceElevated: Color,
    val Orange: Color,
    val OrangeDark: Color,
    val OrangeGradientEnd: Color,
    val TextPrimary: Color,
    val TextSecondary: Color,
    val Divider: Color,
    val Online: Color,
) {
    /**
     * The form WeldeniaPalettes (Java) builds it in: the eleven roles as packed color values, in
     * declaration order; the last argument is unused.
     */
    constructor(
        background: Long, card: Long, surface: Long, surfaceElevated: Long, orange: Long,
        orangeDark: Long, orangeGradientEnd: Long, textPrimary: Long, textSecondary: Long,
        divider: Long, online: Long, @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        Color(background.toULong()), Color(card.toULong()), Color(surface.toULong()),
        Color(surfaceElevated.toULong()), Color(orange.toULong()), Color(orangeDark.toULong()),
        Color(orangeGradientEnd.toULong()), Color(textPrimary.toULong()),
        Color(textSecondary.toULong()), Color(divider.toULong()), Color(online.toULong()),
    )
}
