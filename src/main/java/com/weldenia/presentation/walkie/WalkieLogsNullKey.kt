package com.weldenia.presentation.walkie

/** Тип содержимого по умолчанию для элементов журнала: всегда null. */
internal object WalkieLogsNullKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item gets the same null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
