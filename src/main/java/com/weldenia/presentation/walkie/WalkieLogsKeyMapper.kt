package com.weldenia.presentation.walkie

import com.weldenia.domain.model.VoiceLogEntry

/** Ключ записи журнала по её индексу в списке. */
internal class WalkieLogsKeyMapper(
    private val key: (VoiceLogEntry) -> Any,
    private val items: List<VoiceLogEntry>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
