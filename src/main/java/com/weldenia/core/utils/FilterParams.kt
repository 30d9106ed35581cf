package com.weldenia.core.utils

/**
 * A filter and its slider value. For BRIGHTNESS, CONTRAST, WARMTH and BLACK_AND_WHITE the
 * intensity runs 0..1 with 0.5 leaving the image as it is; for SATURATION it is the saturation
 * factor itself (1 = unchanged); for BLUR it is the strength, 0 = none.
 */
data class FilterParams(
    val type: ImageFilterType,
    val intensity: Float = 0.5f
)
