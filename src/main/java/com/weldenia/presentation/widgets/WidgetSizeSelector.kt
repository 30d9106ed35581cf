/*
 * Shows a horizontally scrolling row of cards, one for each preset in WidgetSizePresets.all, so
 * the user can pick a widget size. The selection is not stored here: the caller passes selectedId
 * in, and a tap reports the preset id back through onSelect. WidgetSizeOptionCard draws the tile
 * and its label and styles both by the selected flag. WidgetPreviewLayout draws orange blocks
 * sized by the preset's previewStyle inside the 64dp preview area.
 */
package com.weldenia.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.presentation.components.SelectionBadge
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.widget.WidgetSizePresets

/**
 * Stateless: the highlighted card changes only when the caller recomposes this with a new
 * selectedId.
 */
@Composable
fun WidgetSizeSelector(
    selectedId: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding comes after horizontalScroll, so the 16dp inset belongs to the scrolled content
    // and scrolls with the first and last cards.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // If no preset id equals selectedId, no card is highlighted. Presets sharing an id would
        // all be highlighted together.
        WidgetSizePresets.all.forEach { preset ->
            WidgetSizeOptionCard(
                preset = preset,
                selected = selectedId == preset.id,
                onClick = { onSelect(preset.id) },
            )
        }
    }
}

/**
 * Selection sets the tile border, the label colour and weight, and the flag passed to the badge.
 */
@Composable
private fun WidgetSizeOptionCard(
    preset: WidgetSizePresets.Preset,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = WeldeniaColors
    // Putting clickable on the Column makes the tile and the label a single tap target.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 96dp card minus 10dp padding per side leaves a 76dp inner box, and its 6dp padding
        // leaves 64dp for the preview. Only the selected card shows a visible border.
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(14.dp))
                .border(
                    width = if (selected) 2.dp else 0.dp,
                    color = if (selected) colors.orange else Color.Transparent,
                    shape = RoundedCornerShape(14.dp),
                )
                .background(colors.surfaceElevated)
                .padding(10.dp),
        ) {
            // Fills the 76dp inner area and clips it to 8dp corners. Its own 6dp padding sets the
            // preview bounds that the block fractions below are measured against.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.surface)
                    .padding(6.dp),
            ) {
                WidgetPreviewLayout(
                    style = preset.previewStyle,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // Declared after the inner box, so it is drawn on top of it, at the top-end corner of
            // the padded tile.
            SelectionBadge(selected, Modifier.align(Alignment.TopEnd))
        }
        Text(
            text = preset.label,
            modifier = Modifier.padding(top = 8.dp),
            color = if (selected) colors.textPrimary else colors.textSecondary,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Each style is shown as block proportions within the preview bounds, not as a real widget layout.
 */
@Composable
private fun WidgetPreviewLayout(
    style: WidgetSizePresets.PreviewStyle,
    modifier: Modifier = Modifier,
) {
    // The split style's lower blocks replace this alpha with 0.75 rather than multiplying it, so
    // they are lighter than the top block.
    val orange = WeldeniaColors.orange.copy(alpha = 0.92f)
    val shape = RoundedCornerShape(3.dp)
    Box(modifier = modifier) {
        when (style) {
            // In the 64dp preview this gives a block of about 29.4dp by 29.4dp (0.46 × 64) in the
            // top-start corner.
            WidgetSizePresets.PreviewStyle.TWO_BY_TWO ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.46f)
                        .fillMaxHeight(0.46f)
                        .align(Alignment.TopStart)
                        .clip(shape)
                        .background(orange),
                )
            // 0.72 × 64 gives a square block of about 46dp in the top-start corner.
            WidgetSizePresets.PreviewStyle.THREE_BY_THREE ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.72f)
                        .fillMaxHeight(0.72f)
                        .align(Alignment.TopStart)
                        .clip(shape)
                        .background(orange),
                )
            // Covers the whole 64dp preview.
            WidgetSizePresets.PreviewStyle.FOUR_BY_FOUR ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape)
                        .background(orange),
                )
            // Full width with 0.48 × 64 ≈ 30.7dp of height, giving a roughly 2:1 strip along the
            // top.
            WidgetSizePresets.PreviewStyle.FOUR_BY_TWO ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.48f)
                        .align(Alignment.TopStart)
                        .clip(shape)
                        .background(orange),
                )
            WidgetSizePresets.PreviewStyle.FOUR_BY_FOUR_SPLIT ->
                // One wide block on top, two half-width blocks below
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    // The 3dp gap leaves 61dp of height. Split 1.1 : 1, the top block gets about
                    // 31.95dp and the row gets about 29.05dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1.1f)
                            .clip(shape)
                            .background(orange),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                    ) {
                        // Both boxes have equal weight, so each is (64 − 3) / 2 = 30.5dp wide.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clip(shape)
                                .background(orange.copy(alpha = 0.75f)),
                        )
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .clip(shape)
                                .background(orange.copy(alpha = 0.75f)),
                        )
                    }
                }
        }
    }
}
