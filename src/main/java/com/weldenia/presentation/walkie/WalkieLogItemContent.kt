/*
 * Builds one voice log row by list index, marked playing when its id equals playingLogId, followed
 * by a half-transparent divider.
 */
package com.weldenia.presentation.walkie

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldenia.domain.model.VoiceLogEntry
import com.weldenia.presentation.theme.WeldeniaColors
import java.text.SimpleDateFormat
import java.util.Date

/** Строка журнала с разделителем под ней. */
@Composable
internal fun WalkieLogItemContent(
    items: List<VoiceLogEntry>,
    index: Int,
    playingLogId: String?,
    formatter: SimpleDateFormat,
    onPlay: (VoiceLogEntry) -> Unit,
) {
    val entry = items[index]
    val isPlaying = playingLogId == entry.id
    // Date takes entry.timestamp as epoch milliseconds; the caller's formatter sets the pattern.
    val timestamp = formatter.format(Date(entry.timestamp))
    // Remembered per onPlay and entry, so recompositions reuse one click object.
    val rowClick = remember(onPlay, entry) {
        WalkieLogPlayCallback(
            onPlay = onPlay,
            entry = entry
        )
    }
    WalkieLogRow(
        entry,
        isPlaying,
        timestamp,
        rowClick,
    )
    HorizontalDivider(
        color = WeldeniaColors.surface.copy(alpha = 0.5f)
    )
}
