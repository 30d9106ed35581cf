/*
 * Text size is 80% of the bitmap side and is centred horizontally.
 */
package com.weldenia.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/** Renders an emoji (any short text) centred in a transparent square bitmap. */
object EmojiBitmap {

    fun fromEmoji(emoji: String, sizePx: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = sizePx * 0.8f
            textAlign = Paint.Align.CENTER
        }
        val metrics = paint.fontMetrics
        // Ascent is negative, so for sizePx 100 with ascent -74 and descent 20 the baseline is 50
        // - (-54)/2 = 77.
        val baseline = sizePx / 2f - (metrics.ascent + metrics.descent) / 2f
        Canvas(bitmap).drawText(emoji, sizePx / 2f, baseline, paint)
        return bitmap
    }
}
