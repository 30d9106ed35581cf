package com.weldenia.core.utils

/**
 * A finished brush stroke: its points in order, a packed ARGB color, the line width in pixels,
 * and whether it erases what was drawn before it on the same layer.
 */
data class DrawingStroke(
    val points: List<DrawingPoint>,
    val color: Int,
    val size: Float,
    val isEraser: Boolean
)
