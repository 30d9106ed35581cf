/*
 * A content-type function that returns null for every item it is given.
 */
package com.weldenia.presentation.editor

object StickerPickerGridNullType : (Any?) -> Nothing? { override fun invoke(item: Any?): Nothing? = null }
