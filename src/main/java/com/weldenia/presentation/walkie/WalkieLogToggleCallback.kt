/*
 * Adapts the view model's toggleLogPlayback to a callback taking the log entry.
 */
package com.weldenia.presentation.walkie

import com.weldenia.domain.model.VoiceLogEntry

internal class WalkieLogToggleCallback(
    private val viewModel: WalkieTalkieViewModel,
) : (VoiceLogEntry) -> Unit {
    override fun invoke(log: VoiceLogEntry) { viewModel.toggleLogPlayback(log) }
}
