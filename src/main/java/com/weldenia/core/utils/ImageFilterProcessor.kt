package com.weldenia.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * Colour filters and adjustments done with a ColorMatrix. applyFilter returns a new bitmap and
 * leaves the source as it is; for NONE it returns the source itself.
 */
object ImageFilterProcessor {

    fun applyFilter(bitmap: Bitmap, params: FilterParams): Bitmap {
        val centred = params.intensity.coerceIn(0f, 1f) - 0.5f
        val matrix = when (params.type) {
            ImageFilterType.NONE -> return bitmap
            ImageFilterType.BLUR -> return blur(bitmap, params.intensity)
            ImageFilterType.BRIGHTNESS -> brightness(centred * 200f)
            ImageFilterType.CONTRAST -> contrast(1f + centred * 2f)
            ImageFilterType.SATURATION -> ColorMatrix().apply { setSaturation(params.intensity.coerceAtLeast(0f)) }
            ImageFilterType.WARMTH -> warmth(centred * 80f)
            // Greyscale; the intensity raises or lowers its contrast around 0.5.
            ImageFilterType.BLACK_AND_WHITE -> ColorMatrix().apply {
                setSaturation(0f)
                postConcat(contrast(1f + centred * 2f))
            }
        }
        return applyColorMatrix(bitmap, matrix)
    }

    private fun applyColorMatrix(source: Bitmap, matrix: ColorMatrix): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    // Adds offset (on the 0..255 scale) to red, green and blue.
    private fun brightness(offset: Float) = ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, offset,
            0f, 1f, 0f, 0f, offset,
            0f, 0f, 1f, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        )
    )

    // Scales each channel's distance from mid-grey by factor.
    private fun contrast(factor: Float): ColorMatrix {
        val translate = 128f * (1f - factor)
        return ColorMatrix(
            floatArrayOf(
                factor, 0f, 0f, 0f, translate,
                0f, factor, 0f, 0f, translate,
                0f, 0f, factor, 0f, translate,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    // Positive shift warms (more red, less blue), negative cools.
    private fun warmth(shift: Float) = ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, shift,
            0f, 1f, 0f, 0f, shift * 0.25f,
            0f, 0f, 1f, 0f, -shift,
            0f, 0f, 0f, 1f, 0f
        )
    )

    // Downscales and scales back up with filtering; strength 1 shrinks to an eighth.
    private fun blur(source: Bitmap, strength: Float): Bitmap {
        val factor = 1f + 7f * strength.coerceIn(0f, 1f)
        val w = (source.width / factor).toInt().coerceAtLeast(1)
        val h = (source.height / factor).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true)
        val result = Bitmap.createScaledBitmap(small, source.width, source.height, true)
        if (small != source && small != result) small.recycle()
        return if (result == source) source.copy(Bitmap.Config.ARGB_8888, true) else result
    }
}
