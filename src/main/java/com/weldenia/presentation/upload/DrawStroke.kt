package com.weldenia.presentation.upload

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/** A drawn stroke: its path, color and width. */
internal data class DrawStroke(val path: Path, val color: Color, val width: Float)
