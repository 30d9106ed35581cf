package com.weldenia.presentation.upload

import B4.e_2
import d0.b_2

class StatusItemSpan(private val span: e_2, private val items: List<*>) : e_2{
    override fun invoke(owner: Any?, index: Any?): b_2 {
        // Wrong owner or index types throw ClassCastException; out-of-range indexes throw.
        return spanValue(owner as d0.l_2,(index as Number).toInt())
    }
    fun spanValue(
        owner: d0.l_2,
        index: Int
    ): b_2 {
        return span.invoke(owner,items[index]) as b_2
    }
}
