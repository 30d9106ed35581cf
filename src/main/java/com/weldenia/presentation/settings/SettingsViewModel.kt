/*
 * Backs the settings screen by turning each stored settings snapshot from SettingsDataStore into
 * SettingsUiState and writing every user change back through the store. UI state is updated only
 * by the init collector, so toggles and setters change the stored settings rather than the state
 * directly. The walkie-talkie toggle also notifies the server and starts or stops
 * WalkieTalkieService. One-shot snackbar messages go out through the events flow.
 */
package com.weldenia.presentation.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.VoiceMessagesSettingDto
import com.weldenia.presentation.common.UiEvent
import com.weldenia.walkie.WalkieTalkieService
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val settingsDataStore: SettingsDataStore,
    private val api: WeldeniaApi,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()
    private val _events = MutableSharedFlow<UiEvent>()
    val events: SharedFlow<UiEvent> = _events.asSharedFlow()
    /**
     * Guards the one server push made when the first stored snapshot arrives; it lives per
     * ViewModel instance, so a new instance pushes again.
     */
    private var voiceSettingSynced = false

    init {
        viewModelScope.launch {
            settingsDataStore.observe().collect { settings ->
                // Push the stored voice setting to the server once; failures are ignored.
                if (!voiceSettingSynced) {
                    // Set before the call, so a failed request is not retried on later emissions.
                    voiceSettingSynced = true
                    runCatching {
                        api.updateVoiceMessagesSetting(VoiceMessagesSettingDto(settings.walkieTalkieEnabled))
                    }
                }
                // Language and appearance are normalized here, so raw values written by
                // setLanguage or setAppearance reach the UI only in their canonical form.
                _uiState.update {
                    it.copy(
                        persistentNotificationPanel = settings.persistentNotificationPanel,
                        walkieTalkieEnabled = settings.walkieTalkieEnabled,
                        language = settings.language.normalizeLanguage(),
                        appearance = settings.appearance.normalizeAppearance(),
                    )
                }
            }
        }
    }

    fun togglePersistentPanel() {
        viewModelScope.launch {
            settingsDataStore.update { settings ->
                val enabled = !settings.persistentNotificationPanel
                // Launches its own coroutine, so the snackbar is queued before the store write
                // below has finished.
                emitSnackbar(
                    context.getString(
                        if (enabled) {
                            R.string.settings_panel_enabled
                        } else {
                            R.string.settings_panel_disabled
                        },
                    ),
                )
                settings.copy(persistentNotificationPanel = enabled)
            }
        }
    }

    fun toggleWalkieTalkie() {
        viewModelScope.launch {
            // Derived from the UI state, which reflects the last collected snapshot, not from a
            // fresh read of the store.
            val enabled = !_uiState.value.walkieTalkieEnabled
            runCatching {
                api.updateVoiceMessagesSetting(VoiceMessagesSettingDto(enabled))
            }
            // Runs even when the server call above failed, so the local setting and the service
            // can differ from the server.
            settingsDataStore.update { it.copy(walkieTalkieEnabled = enabled) }
            if (enabled) {
                WalkieTalkieService.start(context)
            } else {
                WalkieTalkieService.stop(context)
            }
            emitSnackbar(
                context.getString(
                    if (enabled) {
                        R.string.settings_walkie_enabled
                    } else {
                        R.string.settings_walkie_disabled
                    },
                ),
            )
        }
    }

    fun setLanguage(language: String) {
        viewModelScope.launch {
            // Stores the value exactly as given; normalization happens only when the collector
            // reads it back.
            settingsDataStore.update { settings ->
                settings.copy(language = language)
            }
        }
    }

    fun setAppearance(appearance: String) {
        viewModelScope.launch {
            settingsDataStore.update { settings ->
                settings.copy(appearance = appearance)
            }
        }
    }

    private fun emitSnackbar(message: String) {
        // With no subscriber the event is dropped; with subscribers the emit may suspend, which
        // the separate coroutine keeps away from the caller.
        viewModelScope.launch {
            _events.emit(UiEvent.Snackbar(message))
        }
    }

    /**
     * Matches "russian" in any case, so "RUSSIAN" becomes "Русский"; any other value is kept only
     * on an exact, case-sensitive match, else the first language is used.
     */
    private fun String.normalizeLanguage(): String =
        when (this.lowercase()) {
            "russian" -> "Русский"
            else -> this.takeIf { it in SettingsOptions.INSTANCE.languages } ?: SettingsOptions.INSTANCE.languages.first()
        }

    /**
     * "DARK" becomes "Dark"; a value such as "dim" that is not in appearances falls back to its
     * first entry.
     */
    private fun String.normalizeAppearance(): String =
        when (this.lowercase()) {
            "light" -> "Light"
            "dark" -> "Dark"
            "automatic" -> "Automatic"
            else -> this.takeIf { it in SettingsOptions.INSTANCE.appearances } ?: SettingsOptions.INSTANCE.appearances.first()
        }
}
