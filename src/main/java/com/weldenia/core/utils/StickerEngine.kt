package com.weldenia.core.utils

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

object StickerEngine {

    /** Draws the sticker's bitmap with its top-left corner at (x, y), scaled by its scale. */
    fun drawSticker(canvas: Canvas, layer: StickerLayer) {
        val matrix = Matrix().apply {
            postScale(layer.scale, layer.scale)
            postTranslate(layer.x, layer.y)
        }
        canvas.drawBitmap(layer.bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
}
