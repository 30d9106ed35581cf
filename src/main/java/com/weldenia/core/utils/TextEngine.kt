package com.weldenia.core.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

object TextEngine {

    /**
     * Draws the layer's text with the top of its first line at (x, y), in the layer's color and
     * font family (a family name such as "sans-serif" or "monospace"). Lines split at '\n'.
     */
    fun drawText(canvas: Canvas, layer: TextLayer) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = layer.color
            textSize = layer.fontSize
            typeface = Typeface.create(layer.fontFamily, Typeface.NORMAL)
        }
        val lineHeight = paint.fontSpacing
        var baseline = layer.y - paint.ascent()
        for (line in layer.text.split('\n')) {
            canvas.drawText(line, layer.x, baseline, paint)
            baseline += lineHeight
        }
    }
}
