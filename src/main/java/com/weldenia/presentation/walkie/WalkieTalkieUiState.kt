package com.weldenia.presentation.walkie

import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.VoiceLogEntry

/**
 * Immutable screen state, changed through copy(). The defaults mean no friend is selected, no mic
 * permission yet, and nothing recording or playing (playingLogId null).
 */
data class WalkieTalkieUiState(
    val friendName: String = "No friends",
    val friendAvatarUrl: String = "",
    val friendId: String = "",
    val friendWalkieEnabled: Boolean = false,
    val currentUserWalkieEnabled: Boolean = true,
    val friends: List<Friend> = emptyList(),
    val isTalking: Boolean = false,
    val hasMicPermission: Boolean = false,
    val showLowVolumeWarning: Boolean = false,
    val volumeWarningDismissed: Boolean = false,
    val recordingSeconds: Int = 0,
    val logs: List<VoiceLogEntry> = emptyList(),
    val showLogsSheet: Boolean = false,
    val showInfoDialog: Boolean = false,
    val playingLogId: String? = null,
    val needsMicPermission: Boolean = false
)
