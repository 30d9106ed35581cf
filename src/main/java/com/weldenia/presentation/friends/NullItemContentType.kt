/*
 * Content-type function that returns null for every item, whatever it is given.
 */
package com.weldenia.presentation.friends

object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
