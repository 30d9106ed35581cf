package com.weldenia.presentation.walkie

/** Тип содержимого по умолчанию для элементов списка друзей: всегда null. */
internal object WalkieFriendsNullKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every friend gets the same null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
