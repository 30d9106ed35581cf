/*
 * Compresses the image at a uri, then uploads it with the caption and friends held in the state.
 * The UI state mirrors each phase: compressing, uploading with progress, then success or error.
 * Success clears the selected uri and the caption and emits a snackbar. Cancellation resets both
 * busy flags and is rethrown so the coroutine still cancels. Any other exception resets the flags
 * and stores its message as the error.
 */
package com.weldenia.presentation.upload

import android.net.Uri
import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.domain.model.UploadProgress
import com.weldenia.presentation.common.UiEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class UploadDirectBlock(
    private val viewModel: UploadViewModel,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        viewModel._uiState.update {
            it.copy(
                isCompressing = true,
                error = null,
            )
        }
        try {
            val file = viewModel.imageCompressor.compress(uri)
            viewModel._uiState.update { it.copy(isCompressing = false, isUploading = true) }
            // The caption and recipients are read from the live state after compression ends, so
            // edits made while compressing are included.
            val result = viewModel.uploadImageUseCase(
                file,
                viewModel._uiState.value.caption,
                viewModel._uiState.value.selectedFriendIds,
                { updateProgress(viewModel, it) },
            )
            when (result) {
                is Result.Success -> {
                    viewModel._uiState.update {
                        it.copy(
                            selectedUri = null,
                            isUploading = false,
                            progress = null,
                            isSuccess = true,
                            caption = "",
                        )
                    }
                    viewModel._events.emit(UiEvent.Snackbar(viewModel.context.getString(R.string.upload_published)))
                }
                is Result.Error -> {
                    viewModel._uiState.update {
                        it.copy(isUploading = false, error = result.message)
                    }
                }
                Result.Loading -> Unit
            }
        } catch (e: CancellationException) {
            // This handler must come before the generic Exception handler, because
            // CancellationException is an Exception and would otherwise be swallowed there.
            viewModel._uiState.update { it.copy(isCompressing = false, isUploading = false) }
            throw e
        } catch (e: Exception) {
            viewModel._uiState.update { it.copy(isCompressing = false, isUploading = false, error = e.message) }
        }
    }

    companion object {
        private fun updateProgress(
            viewModel: UploadViewModel,
            progress: UploadProgress,
        ) {
            // Each callback replaces the previous progress value.
            viewModel._uiState.update { it.copy(progress = progress) }
        }
    }
}
