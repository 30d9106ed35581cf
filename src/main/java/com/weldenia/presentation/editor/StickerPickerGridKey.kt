/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.weldenia.presentation.editor

class StickerPickerGridKey(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any? { override fun invoke(index: Int): Any = key(items[index]) }
