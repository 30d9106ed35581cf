package com.weldenia.presentation.walkie

import com.weldenia.domain.model.VoiceLogEntry

/** Тип содержимого записи журнала по её индексу в списке. */
internal class WalkieLogsContentTypeMapper(
    private val contentType: (VoiceLogEntry) -> Any?,
    private val items: List<VoiceLogEntry>,
) : (Int) -> Any? {
    /**
     * Same index bounds as the key mapper; a null result is allowed.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
