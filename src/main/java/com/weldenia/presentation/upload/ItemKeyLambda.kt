/*
 * Adapts a key function that takes an item so it can be called with an index into items.
 */
package com.weldenia.presentation.upload

class ItemKeyLambda(private val key: (Any?) -> Any?, private val items: List<*>) :
    (Any?) -> Any? {
    override fun invoke(value: Any?):Any? {
        return invoke((value as Number).toInt())
    }

    fun invoke(index: Int):Any? {
        return key.invoke(items[index])
    }

}
