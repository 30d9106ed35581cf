package com.weldenia.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * OrangeDark, OrangeGradientEnd, SurfaceElevated and Online have no slot in the Material color
 * scheme.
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
)
