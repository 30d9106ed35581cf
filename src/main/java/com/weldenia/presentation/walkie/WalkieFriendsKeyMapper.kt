package com.weldenia.presentation.walkie

import com.weldenia.domain.model.Friend

/** Ключ друга по его индексу в списке. */
internal class WalkieFriendsKeyMapper(
    private val key: (Friend) -> Any,
    private val items: List<Friend>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
