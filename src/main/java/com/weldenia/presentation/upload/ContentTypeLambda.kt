/*
 * Adapts a content-type function that takes an item so it can be called with an index into items.
 */
package com.weldenia.presentation.upload

class ContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return invoke((value as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
