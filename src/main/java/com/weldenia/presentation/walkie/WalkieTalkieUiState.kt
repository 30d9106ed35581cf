/*
 * Holds one immutable snapshot of the walkie-talkie screen: the selected friend, both users'
 * walkie flags, recording and permission state, the voice logs and which panels show, with
 * defaults describing an empty screen with no friend selected.
 */
package com.weldenia.presentation.walkie

import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.VoiceLogEntry

/**
 * As a data class, it is updated with copy(), so each change yields a new instance; playingLogId
 * is nullable and defaults to null.
 */
data class WalkieTalkieUiState(
    val friendName: String = "No friends",
    val friendAvatarUrl: String = "",
    val friendId: String = "",
    val friendWalkieEnabled: Boolean = false,
    val currentUserWalkieEnabled: Boolean = true,
    val friends: List<Friend> = emptyList(),
    val isRecording: Boolean = false,
    val hasMicPermission: Boolean = false,
    val showVolumeWarning: Boolean = false,
    val volumeWarningDismissed: Boolean = false,
    val recordingSeconds: Int = 0,
    val voiceLogs: List<VoiceLogEntry> = emptyList(),
    val showLogs: Boolean = false,
    val showInfo: Boolean = false,
    val playingLogId: String? = null,
    val showMicPermissionPrompt: Boolean = false
)
