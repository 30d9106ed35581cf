/*
 * Compresses the picked image, uploads it to the selected friends and mirrors each phase in
 * _uiState: isCompressing, then isUploading with progress, then isSuccess or error. Outcomes are
 * also sent as snackbar events, and onSent runs only after a successful upload.
 */
package com.weldenia.presentation.upload

import android.net.Uri

import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.presentation.common.UiEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun UploadViewModel.sendPhoto(uri: Uri, caption: String?, onSent: () -> Unit) {
    // isCompressing covers compression; clearing error hides the previous attempt's failure.
    _uiState.update { it.copy(isCompressing = true, error = null) }
    try {
        val processedFile = imageCompressor.compress(uri)
        _uiState.update { it.copy(isCompressing = false, isUploading = true) }

        // Selection is read after compression, so changes made while compressing still count.
        val selected = _uiState.value.selectedFriendIds
        when (val uploadResult = uploadImageUseCase(
            file = processedFile,
            caption = caption,
            recipientIds = selected,
            onProgress = { progress -> _uiState.update { it.copy(progress = progress) } },
        )) {
            is Result.Success -> {
                _uiState.update {
                    it.copy(
                        selectedUri = null,
                        caption = "",
                        isUploading = false,
                        progress = null,
                        isSuccess = true,
                    )
                }
                refreshFeedUseCase(0)
                _events.emit(UiEvent.Snackbar(context.getString(R.string.upload_sent)))
                // Runs last, after the state reset, feed refresh and snackbar.
                onSent()
            }
            is Result.Error -> {
                _uiState.update { it.copy(isUploading = false, error = uploadResult.message) }
                _events.emit(UiEvent.Snackbar(uploadResult.message))
            }
            Result.Loading -> {}
        }
    } catch (e: CancellationException) {
        // This catch must precede the generic one because CancellationException is an Exception;
        // flags are cleared and it is rethrown so cancellation still propagates.
        _uiState.update { it.copy(isCompressing = false, isUploading = false) }
        throw e
    } catch (e: Exception) {
        _uiState.update { it.copy(isCompressing = false, isUploading = false, error = e.message) }
        // Falls back to a string resource when the exception has no message.
        _events.emit(UiEvent.Snackbar(e.message ?: context.getString(R.string.upload_save_failed)))
    }
}
