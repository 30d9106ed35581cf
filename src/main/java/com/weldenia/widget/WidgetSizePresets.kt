/*
 * Defines the widget size presets and picks one by id or by the nearest size in dp, using
 * WidgetSizeHelper.presetToDp to turn each preset's cells into dp.
 */
package com.weldenia.widget

import kotlin.math.abs

object WidgetSizePresets {

    enum class PreviewStyle {
        TWO_BY_TWO,
        THREE_BY_THREE,
        FOUR_BY_FOUR,
        FOUR_BY_TWO,
        FOUR_BY_FOUR_SPLIT,
    }

    data class Preset(
        val id: String,
        val label: String,
        val widthCells: Int,
        val heightCells: Int,
        val previewStyle: PreviewStyle,
    )

    val all = listOf(
        Preset("2x2", "2x2", 2, 2, PreviewStyle.TWO_BY_TWO),
        Preset("3x2", "3x2", 3, 2, PreviewStyle.THREE_BY_THREE),
        Preset("4x2", "4x2", 4, 2, PreviewStyle.FOUR_BY_TWO),
    )

    /**
     * Unknown ids fall back to the first entry, 2x2.
     */
    fun byId(id: String): Preset = all.firstOrNull { it.id == id } ?: all.first()

    fun displayLabel(id: String): String = byId(id).label

    /** Подбирает ближайший пресет по размеру виджета в dp. */
    fun nearestPreset(minWidthDp: Int, minHeightDp: Int): Preset {
        val ratio = minWidthDp.toFloat() / minHeightDp.coerceAtLeast(1)
        // A near-square size, with a ratio from 0.85 to 1.15, considers only square presets, here
        // just 2x2. Otherwise the smallest summed dp distance wins, e.g. 250x110 picks 4x2 at
        // distance 0.
        val candidates = if (ratio in 0.85f..1.15f) {
            all.filter { it.widthCells == it.heightCells }
        } else {
            all
        }
        return candidates.minByOrNull { preset ->
            val (presetW, presetH) = WidgetSizeHelper.presetToDp(preset)
            abs(presetW - minWidthDp) + abs(presetH - minHeightDp)
        } ?: all.first()
    }
}
