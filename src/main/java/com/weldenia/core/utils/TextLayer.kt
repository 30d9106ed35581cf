/*
 * Immutable positioned text with size, ARGB color and font; defaults are opaque white sans-serif
 * at 48.
 */
package com.weldenia.core.utils

data class TextLayer(
    val text: String,
    val x: Float,
    val y: Float,
    val fontSize: Float = 48f,
    val color: Int = 0xFFFFFFFF.toInt(),
    val fontFamily: String = "sans-serif"
)
