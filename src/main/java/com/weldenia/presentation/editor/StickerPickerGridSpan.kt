/*
 * Adapts a per-item span function to the index-based grid span form, running it with the given
 * span scope as receiver.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class StickerPickerGridSpan(private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan, private val items: List<*>) : (LazyGridItemSpanScope, Int) -> GridItemSpan { override fun invoke(multiSpan: LazyGridItemSpanScope, index: Int): GridItemSpan = span(multiSpan, items[index]) }
