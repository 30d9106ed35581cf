/*
 * Converts widget sizes between grid cells, dp and pixels, snaps reported sizes to the presets in
 * WidgetSizePresets, and draws bitmaps clipped to rounded corners. Every cells-to-dp step goes
 * through cellsToDp, so a preset always gives the same dp pair. presetFromOptions and snapOptions
 * go the other way through WidgetSizePresets.nearestPreset. applyPresetToAllWidgets pushes a
 * preset's fixed bounds to one provider's widgets, while targetBitmapSize and the bitmap methods
 * size and shape the images.
 */
package com.weldenia.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle

import kotlin.math.roundToInt

object WidgetSizeHelper {

    private const val CELL_DP = 70
    private const val CELL_MARGIN_DP = 30

    /**
     * Each cell adds 70 dp and one 30 dp margin is taken off, so 2 cells give 110 dp, 3 give 180
     * and 4 give 250.
     */
    fun cellsToDp(cells: Int): Int = cells * CELL_DP - CELL_MARGIN_DP

    fun cornerRadiusDp(preset: WidgetSizePresets.Preset): Float = 12f

    fun dpToPx(dp: Float, density: Float): Int = (dp * density).roundToInt()

    fun presetToDp(preset: WidgetSizePresets.Preset): Pair<Int, Int> =
        cellsToDp(preset.widthCells) to cellsToDp(preset.heightCells)

    fun presetFromOptions(options: Bundle): WidgetSizePresets.Preset {
        // A missing key falls back to 110 dp, the 2x2 size, so a bundle with no sizes resolves to
        // the 2x2 preset.
        val minW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, cellsToDp(2))
        val minH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, cellsToDp(2))
        return WidgetSizePresets.nearestPreset(minW, minH)
    }

    /**
     * Min and max get the same value so the size is fixed; an unknown id falls back to the first
     * preset, 2x2 at 110 x 110 dp.
     */
    fun optionsForPreset(presetId: String): Bundle {
        val (w, h) = presetToDp(WidgetSizePresets.byId(presetId))
        return Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, w)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, h)
        }
    }

    fun applyPresetToAllWidgets(context: Context, presetId: String) {
        val manager = AppWidgetManager.getInstance(context)
        // The preset id chooses which provider's widgets receive the options; any id other than
        // 3x2 or 4x2 targets WeldeniaFriendWidgetProvider.
        val providerClass = when (presetId) {
            "3x2" -> WeldeniaFriendWidget3x3Provider::class.java
            "4x2" -> WeldeniaFriendWidget4x4Provider::class.java
            else -> WeldeniaFriendWidgetProvider::class.java
        }
        val ids = manager.getAppWidgetIds(ComponentName(context, providerClass))
        if (ids.isEmpty()) return
        val options = optionsForPreset(presetId)
        for (id in ids) {
            manager.updateAppWidgetOptions(id, options)
        }
    }

    /** Привязывает размеры виджета к ближайшему пресету. */
    fun snapOptions(options: Bundle): Bundle {
        val w = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, cellsToDp(2))
        val h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, cellsToDp(2))
        val preset = WidgetSizePresets.nearestPreset(w, h)
        val (nw, nh) = presetToDp(preset)
        // Returns the caller's own bundle when it already matches, e.g. 180 x 110 for 3x2;
        // otherwise a copy keeps the other extras and pins min and max to the preset.
        if (w == nw && h == nh) return options
        return Bundle(options).apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, nw)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, nw)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, nh)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, nh)
        }
    }

    fun targetBitmapSize(options: Bundle, density: Float): Pair<Int, Int> {
        val minW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 110)
        val minH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
        val maxW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, minW)
        val maxH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, minH)
        // The larger of the min and max bounds is used, never below 110 dp; at density 2.75, 110
        // dp gives 302.5, which rounds to 303 px.
        val widthDp = maxOf(minW, maxW).coerceAtLeast(110)
        val heightDp = maxOf(minH, maxH).coerceAtLeast(110)
        return dpToPx(widthDp.toFloat(), density) to dpToPx(heightDp.toFloat(), density)
    }

    fun createRoundedCenterCropBitmap(
        source: Bitmap,
        targetWidthPx: Int,
        targetHeightPx: Int,
        cornerRadiusPx: Float,
    ): Bitmap {
        // Clamped to at least 1 px because Bitmap.createBitmap rejects zero or negative
        // dimensions.
        val outW = targetWidthPx.coerceAtLeast(1)
        val outH = targetHeightPx.coerceAtLeast(1)
        // The larger ratio makes the scaled image cover the whole output; a 200x100 source into
        // 110x110 scales by 1.1 to 220x110, so left is -55 and 55 px is cropped from each side.
        val scale = maxOf(
            outW.toFloat() / source.width,
            outH.toFloat() / source.height,
        )
        val scaledW = source.width * scale
        val scaledH = source.height * scale
        val left = (outW - scaledW) / 2f
        val top = (outH - scaledH) / 2f
        val output = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The rounded rectangle is drawn first as an opaque mask, and SRC_IN then keeps source
        // pixels only where that mask is, leaving the corners transparent, so this order must
        // hold.
        canvas.drawRoundRect(RectF(0f, 0f, outW.toFloat(), outH.toFloat()), cornerRadiusPx, cornerRadiusPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            source,
            null,
            RectF(left, top, left + scaledW, top + scaledH),
            paint,
        )
        return output
    }

    /**
     * Uses the same mask-then-SRC_IN steps as createRoundedCenterCropBitmap, but at the source's
     * own size with no scaling or cropping.
     */
    fun roundBitmap(source: Bitmap, cornerRadiusPx: Float): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            cornerRadiusPx,
            cornerRadiusPx,
            paint,
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return output
    }
}
