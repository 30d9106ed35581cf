package com.weldenia.presentation.upload

import androidx.compose.foundation.lazy.grid.GridItemSpan as b_2
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class StatusItemSpan(private val span: (Any?, Any?) -> Any?, private val items: List<*>) : (Any?, Any?) -> Any? {
    override fun invoke(owner: Any?, index: Any?): b_2 {
        // Wrong owner or index types throw ClassCastException; out-of-range indexes throw.
        return spanValue(owner as LazyGridItemSpanScope,(index as Number).toInt())
    }
    fun spanValue(
        owner: LazyGridItemSpanScope,
        index: Int
    ): b_2 {
        return span.invoke(owner,items[index]) as b_2
    }
}
