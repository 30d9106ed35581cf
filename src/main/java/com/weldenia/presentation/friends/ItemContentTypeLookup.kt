/*
 * Maps a list index to the content type that contentType returns for the item at that index.
 */
package com.weldenia.presentation.friends

class ItemContentTypeLookup(
    val contentType: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.contentType.invoke(this.items[index])
    }
}
