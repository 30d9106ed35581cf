/*
 * Adapts a span function that takes an item so the grid can call it with an index. The index picks
 * the item from items, and the result must be a GridItemSpan or the cast fails.
 */
package com.weldenia.presentation.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class StatusItemSpan(private val span: (Any?, Any?) -> Any?, private val items: List<*>) : (Any?, Any?) -> Any? {
    override fun invoke(owner: Any?, index: Any?): GridItemSpan {
        return spanValue(owner as LazyGridItemSpanScope,(index as Number).toInt())
    }
    fun spanValue(
        owner: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        return span.invoke(owner,items[index]) as GridItemSpan
    }
}
