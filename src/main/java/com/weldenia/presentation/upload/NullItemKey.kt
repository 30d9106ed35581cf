/*
 * A key function that returns null for every item it receives.
 */
package com.weldenia.presentation.upload

object NullItemKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
