/*
 * Renders one cell of the sticker picker grid as a large, tappable emoji text, found by its index
 * in items.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every item is cast to String, so items must hold only strings. The click action is remembered
 * for each onSelect and emoji pair, so recomposition reuses the same handler.
 */
class StickerPickerGridItemContent(private val items: List<*>, private val onSelect: (String) -> Unit) {
    // Shows one sticker emoji; tapping it passes the emoji to onSelect.
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) { val emoji = items[index] as String; val fontSize = 32.sp; val onClick = remember(onSelect, emoji) { StickerPickerClickAction(onSelect, emoji) }; Text(emoji, Modifier.clickable(onClick = onClick).padding(8.dp), fontSize = fontSize, textAlign = TextAlign.Center) }
}
