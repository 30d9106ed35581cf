package com.weldenia.presentation.editor

import android.graphics.Color

/** Un texto colocado en el editor, con su posición, color y fuente. */
data class PlacedText(
    val id: String,
    val text: String,
    val x: Float,
    val y: Float,
    val color: Int = Color.WHITE,
    val fontFamily: String = "sans-serif",
)
