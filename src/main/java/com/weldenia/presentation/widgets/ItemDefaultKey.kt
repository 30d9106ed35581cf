/*
 * A function object that ignores its argument and always returns null.
 */
package com.weldenia.presentation.widgets

object ItemDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
