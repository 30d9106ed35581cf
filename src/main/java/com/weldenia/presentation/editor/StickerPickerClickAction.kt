/*
 * A click handler that passes its one fixed emoji string to onSelect.
 */
package com.weldenia.presentation.editor

internal class StickerPickerClickAction(private val onSelect: (String) -> Unit, private val emoji: String) : () -> Unit { override fun invoke() = onSelect(emoji) }
