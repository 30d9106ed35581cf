/*
 * Drives push-to-talk voice messages to one selected friend and plays back the stored voice log.
 * The init block feeds settings, the friend list and the log entries into a single
 * WalkieTalkieUiState flow, and one-off messages go out as snackbars on the events flow. A press
 * runs a chain of checks before it starts the recorder and a once-per-second timer. A release
 * stops the recorder, then discards the recording or sends it through the repository. The timerJob
 * and recordingStartedAt fields are shared by onPressStart and onPressEnd, and onPressEnd also
 * accepts a call when nothing is recording.
 */
package com.weldenia.presentation.walkie

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldenia.R
import com.weldenia.core.utils.MediaVolumeHelper
import com.weldenia.core.utils.PlatformActions
import com.weldenia.core.utils.Result
import com.weldenia.core.utils.VoicePlayer
import com.weldenia.core.utils.VoiceRecorder
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.local.WalkieTalkieStore
import com.weldenia.data.repository.VoiceMessageRepository
import com.weldenia.domain.model.VoiceLogEntry
import com.weldenia.domain.repository.FriendsRepository
import com.weldenia.presentation.common.UiEvent

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application Context is used here only to look up snackbar strings.
 */
class WalkieTalkieViewModel(
    private val friendsRepository: FriendsRepository,
    private val walkieTalkieStore: WalkieTalkieStore,
    private val settingsDataStore: SettingsDataStore,
    private val voiceRecorder: VoiceRecorder,
    private val voicePlayer: VoicePlayer,
    private val voiceMessageRepository: VoiceMessageRepository,
    private val mediaVolumeHelper: MediaVolumeHelper,
    private val platformActions: PlatformActions,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Every screen field lives in this one state object, and each change is made through update
     * with copy, so concurrent collectors never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(WalkieTalkieUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, a snackbar emitted while no collector is subscribed is dropped.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events = _events.asSharedFlow()

    /**
     * The ticker that refreshes recordingSeconds; it is cancelled on release and when the
     * ViewModel is cleared.
     */
    private var timerJob: Job? = null
    /**
     * Wall-clock start of the current recording in milliseconds, read by the ticker.
     */
    private var recordingStartedAt = 0L

    init {
        // The callback receives the id of the entry that finished. It clears playingLogId only
        // when that id is still the current one, so a late callback from an earlier entry cannot
        // reset a newer playback.
        voicePlayer.onPlaybackEnded = {
            _uiState.update { state ->
                state.copy(playingLogId = if (state.playingLogId == it) null else state.playingLogId)
            }
        }

        viewModelScope.launch {
            settingsDataStore.observe().collect { settings ->
                _uiState.update { state ->
                    state.copy(currentUserWalkieEnabled = settings.walkieTalkieEnabled)
                }
                // If walkie-talkie is switched off in settings during a recording, the recording
                // is stopped and discarded rather than sent.
                if (!settings.walkieTalkieEnabled && voiceRecorder.isRecording()) {
                    onPressEnd(sendMessage = false)
                }
            }
        }

        viewModelScope.launch {
            friendsRepository.observeFriends().collect { friends ->
                _uiState.update { state -> state.copy(friends = friends) }
                when {
                    // selectFriend looks the id up in state.friends, so it depends on the list
                    // having been stored in the update just above.
                    _uiState.value.friendId.isBlank() && friends.isNotEmpty() ->
                        selectFriend(friends.first().id)
                    friends.isEmpty() ->
                        _uiState.update { state ->
                            state.copy(
                                friendName = "No friends",
                                friendAvatarUrl = "",
                                friendId = "",
                                friendWalkieEnabled = false
                            )
                        }
                    // Otherwise the current choice is refreshed from the new list, falling back to
                    // the first friend if it was removed.
                    else ->
                        selectFriend(
                            friends.firstOrNull { it.id == _uiState.value.friendId }?.id ?: friends.first().id
                        )
                }
            }
        }

        viewModelScope.launch {
            walkieTalkieStore.observeLogs().collect { logs ->
                _uiState.update { state -> state.copy(voiceLogs = logs) }
            }
        }

        // Inbox sync failures are ignored.
        viewModelScope.launch {
            runCatching { voiceMessageRepository.syncInbox() }
        }
    }

    fun onMicPermissionResult(granted: Boolean) {
        // The prompt flag is always the inverse of the grant result.
        _uiState.update { state -> state.copy(hasMicPermission = granted, showMicPermissionPrompt = !granted) }
        if (!granted) {
            viewModelScope.launch {
                _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_mic_needed)))
            }
        }
    }

    fun onPressStart() {
        // The checks run in order and only the first failing one reports. For example, with walkie
        // disabled and no friend selected, only the disabled-in-settings snackbar appears.
        when {
            !_uiState.value.currentUserWalkieEnabled -> {
                viewModelScope.launch {
                    _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_disabled_in_settings)))
                }
            }
            _uiState.value.friendId.isBlank() -> {
                viewModelScope.launch {
                    _events.emit(UiEvent.Snackbar(context.getString(R.string.moments_add_friends_title)))
                }
            }
            // A missing microphone permission shows the permission prompt instead of a snackbar.
            !_uiState.value.hasMicPermission -> _uiState.update { state -> state.copy(showMicPermissionPrompt = true) }
            !_uiState.value.friendWalkieEnabled -> {
                viewModelScope.launch {
                    _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_friend_disabled)))
                }
            }
            // A second press during an active recording does nothing.
            voiceRecorder.isRecording() -> Unit
            else -> {
                recordingStartedAt = System.currentTimeMillis()
                voiceRecorder.start()
                _uiState.update { state -> state.copy(isRecording = true, recordingSeconds = 0) }
                // Any leftover ticker is cancelled so that two loops never write recordingSeconds
                // at once.
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    while (true) {
                        delay(1000)
                        _uiState.update { state ->
                            state.copy(recordingSeconds = ((System.currentTimeMillis() - recordingStartedAt) / 1000).toInt())
                        }
                    }
                }
            }
        }
    }

    fun onPressEnd(sendMessage: Boolean) {
        timerJob?.cancel()
        timerJob = null

        if (!voiceRecorder.isRecording()) {
            // Even without an active recording, the UI is taken out of recording mode.
            _uiState.update { state -> state.copy(isRecording = false, recordingSeconds = 0) }
            return
        }

        // stop yields a possibly null file and the recorded length in milliseconds.
        val (file, durationMs) = voiceRecorder.stop()
        _uiState.update { state -> state.copy(isRecording = false, recordingSeconds = 0) }

        if (!sendMessage) {
            file?.delete()
            return
        }

        // Recordings that are too short are discarded.
        if (durationMs < 400) {
            // A 350 ms press, for example, ends here: the file is deleted and the user is told to
            // hold the button.
            file?.delete()
            viewModelScope.launch {
                _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_hold_button)))
            }
            return
        }

        // The friend is captured at release time, so the send uses this friend even if the
        // selection changes while the upload runs.
        val friendName = _uiState.value.friendName
        val friendId = _uiState.value.friendId
        // Both flags are checked again because either one can change during recording, through a
        // settings change or a refreshed friend list.
        if (!_uiState.value.currentUserWalkieEnabled || !_uiState.value.friendWalkieEnabled) {
            file?.delete()
            viewModelScope.launch {
                _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_friend_disabled)))
            }
            return
        }

        viewModelScope.launch {
            // Without a file, nothing is sent and no snackbar is shown.
            val audioFile = file ?: return@launch
            when (val result = voiceMessageRepository.send(audioFile, friendId, friendName, durationMs)) {
                is Result.Success -> _events.emit(
                    UiEvent.Snackbar(context.getString(R.string.walkie_voice_sent, friendName))
                )
                is Result.Error -> _events.emit(UiEvent.Snackbar(result.message))
                // Loading is not expected as a final send result and is ignored.
                Result.Loading -> Unit
            }
        }
    }

    fun selectFriend(friendId: String) {
        // An id that is not in the current friend list leaves the state unchanged.
        val friend = _uiState.value.friends.firstOrNull { it.id == friendId } ?: return
        _uiState.update { state ->
            state.copy(
                friendName = friend.name,
                friendAvatarUrl = friend.avatarUrl,
                friendId = friend.id,
                friendWalkieEnabled = friend.walkieTalkieEnabled
            )
        }
    }

    fun showInfo() = _uiState.update { state -> state.copy(showInfo = true) }

    fun hideInfo() = _uiState.update { state -> state.copy(showInfo = false) }

    fun openLogs() = _uiState.update { state -> state.copy(showLogs = true) }

    fun closeLogs() = _uiState.update { state -> state.copy(showLogs = false) }

    fun clearLogs() {
        viewModelScope.launch {
            // Playback is stopped before the logs are cleared, and playingLogId is then reset
            // explicitly.
            voicePlayer.stop()
            walkieTalkieStore.clearLogs()
            _uiState.update { state -> state.copy(playingLogId = null) }
            _events.emit(UiEvent.Snackbar(context.getString(R.string.walkie_log_cleared)))
        }
    }

    fun toggleLogPlayback(entry: VoiceLogEntry) {
        // An entry without a file path cannot be played, so tapping it does nothing.
        val path = entry.filePath ?: return
        // Tapping the entry that is playing stops it; tapping any other entry starts it and makes
        // it the playing one.
        if (_uiState.value.playingLogId == entry.id) {
            voicePlayer.stop()
            _uiState.update { state -> state.copy(playingLogId = null) }
        } else {
            voicePlayer.play(entry.id, path)
            _uiState.update { state -> state.copy(playingLogId = entry.id) }
        }
    }

    fun refreshVolumeWarning() {
        // The warning appears only while media volume is low and the user has not dismissed it.
        // After a dismissal it stays hidden for the life of this ViewModel.
        _uiState.update { state ->
            state.copy(showVolumeWarning = mediaVolumeHelper.isMediaVolumeLow() && !state.volumeWarningDismissed)
        }
    }

    fun dismissVolumeWarning() {
        _uiState.update { state -> state.copy(showVolumeWarning = false, volumeWarningDismissed = true) }
    }

    fun openVolumeSettings() {
        platformActions.openSoundSettings()
        // The volume is rechecked right after the sound settings are opened.
        refreshVolumeWarning()
    }

    override fun onCleared() {
        // When the screen's ViewModel is destroyed, the ticker is cancelled and both the recorder
        // and the player are stopped.
        timerJob?.cancel()
        voiceRecorder.stop()
        voicePlayer.stop()
        super.onCleared()
    }
}
