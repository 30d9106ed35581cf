package com.weldenia.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Brush strokes are drawn on a transparent layer of the image's size and merged over the image
 * last, so an eraser stroke clears earlier strokes but never the photo under them.
 */
object DrawingEngine {

    fun createDrawingBitmap(width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    fun drawStroke(canvas: Canvas, stroke: DrawingStroke) {
        if (stroke.points.isEmpty()) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke.size
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = stroke.color
            if (stroke.isEraser) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawPath(strokePath(stroke.points), paint)
    }

    /** Returns a new bitmap: the base with the layer drawn over it. The inputs are left as they are. */
    fun mergeDrawingLayer(base: Bitmap, layer: Bitmap): Bitmap {
        val merged = base.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(merged).drawBitmap(layer, 0f, 0f, null)
        return merged
    }

    // Smooths the stroke with quadratic curves through the midpoints between samples.
    private fun strokePath(points: List<DrawingPoint>): Path {
        val path = Path()
        val first = points.first()
        path.moveTo(first.x, first.y)
        if (points.size == 1) {
            path.lineTo(first.x, first.y)
            return path
        }
        for (i in 1 until points.size) {
            val prev = points[i - 1]
            val point = points[i]
            path.quadTo(prev.x, prev.y, (prev.x + point.x) / 2f, (prev.y + point.y) / 2f)
        }
        val last = points.last()
        path.lineTo(last.x, last.y)
        return path
    }
}
