/*
 * Adapts a per-item content-type function to an index-based lookup over items.
 */
package com.weldenia.presentation.editor

class StickerPickerGridContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
