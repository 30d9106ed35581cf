/*
 * Immutable settings screen state, and its defaults fill any field that is not passed.
 */
package com.weldenia.presentation.settings

data class SettingsUiState(
    val persistentNotificationPanel: Boolean = true,
    val walkieTalkieEnabled: Boolean = true,
    val language: String = "English",
    val appearance: String = "Automatic",
    val version: String = "1.3.4",
)
