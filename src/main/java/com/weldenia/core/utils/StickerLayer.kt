package com.weldenia.core.utils

import android.graphics.Bitmap

/** A sticker to draw: its bitmap, the top-left corner in image pixels, and a scale factor. */
data class StickerLayer(
    val bitmap: Bitmap,
    val x: Float,
    val y: Float,
    val scale: Float = 1f
)
