/*
 * Copies the walkie-talkie setting from app settings into the upload UI state.
 */
package com.weldenia.presentation.upload

import com.weldenia.data.local.AppSettings

import kotlinx.coroutines.flow.update

fun UploadViewModel.onSettingsChanged(settings: AppSettings) {
    _uiState.update { it.copy(walkieTalkieEnabled = settings.walkieTalkieEnabled) }
}
