/*
 * Maps a list index to the key that key returns for the item at that index.
 */
package com.weldenia.presentation.friends

class ItemKeyLookup(
    val key: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.key.invoke(this.items[index])
    }
}
