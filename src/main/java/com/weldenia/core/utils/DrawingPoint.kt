package com.weldenia.core.utils

/** One point of a brush stroke, in pixels of the canvas it was drawn on. */
data class DrawingPoint(val x: Float, val y: Float)
