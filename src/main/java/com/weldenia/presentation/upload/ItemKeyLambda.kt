package com.weldenia.presentation.upload

import B4.c_2

class ItemKeyLambda(private val key: c_2, private val items: List<*>) :
    c_2 {
    override fun invoke(value: Any?):Any? {
        // Value must be a Number; fractional values truncate, so 2.7 reads item 2.
        return invoke((value as Number).toInt())
    }

    fun invoke(index: Int):Any? {
        return key.invoke(items[index])
    }

}
