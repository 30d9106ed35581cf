package com.weldenia.presentation.upload

import B4.c_2

class ContentTypeLambda(private val contentType: c_2, private val items: List<*>) :
    c_2 {
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }

    /**
     * Throws IndexOutOfBoundsException when index falls outside 0 until items.size.
     */
    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
