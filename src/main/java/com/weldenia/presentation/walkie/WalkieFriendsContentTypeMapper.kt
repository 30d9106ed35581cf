package com.weldenia.presentation.walkie

import com.weldenia.domain.model.Friend

/** Тип содержимого друга по его индексу в списке. */
internal class WalkieFriendsContentTypeMapper(
    private val contentType: (Friend) -> Any?,
    private val items: List<Friend>,
) : (Int) -> Any? {
    /**
     * Same index bounds as the key mapper; a null result is allowed.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
