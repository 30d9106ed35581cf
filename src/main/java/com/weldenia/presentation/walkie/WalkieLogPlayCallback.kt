/*
 * Binds one log entry to a play handler so a row can pass a no-argument click.
 */
package com.weldenia.presentation.walkie

import com.weldenia.domain.model.VoiceLogEntry

/** Запускает воспроизведение конкретной записи журнала. */
internal class WalkieLogPlayCallback(
    private val onPlay: (VoiceLogEntry) -> Unit,
    private val entry: VoiceLogEntry
) : () -> Unit {
    override fun invoke() {
        onPlay.invoke(entry)
    }
}
