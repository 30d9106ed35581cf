/*
 * Publishes a text note by marking the state as uploading with the text as its caption, writing
 * the text to a file on the IO dispatcher, and uploading that file with the text. On success it
 * refreshes the feed, clears progress, sets the success flag and emits a snackbar. On error it
 * stores the message and clears the uploading flag. A Loading result leaves the state as it is.
 */
package com.weldenia.presentation.upload

import com.weldenia.R
import com.weldenia.core.utils.Result
import com.weldenia.domain.model.UploadProgress
import com.weldenia.presentation.common.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SendTextNoteBlock(
    private val viewModel: UploadViewModel,
    private val text: String,
) {
    suspend operator fun invoke() {
        // Setting error to null clears any earlier failure, so a retry does not show a stale
        // message.
        viewModel._uiState.update { it.copy(caption = text, isUploading = true, error = null) }
        val file = withContext(Dispatchers.IO) { viewModel.createNoteFile(text) }
    // Recipients are read from state at call time, and each progress callback replaces
    // progress.
    when (val result = viewModel.uploadImageUseCase(file, text, viewModel._uiState.value.selectedFriendIds) { updateProgress(viewModel, it) }) {
        is Result.Success -> {
            // The feed refresh is started before the state reports success and before the snackbar
            // is emitted.
            viewModel.refreshFeedUseCase(0)
            viewModel._uiState.update { it.copy(isUploading = false, progress = null, isSuccess = true) }
            viewModel._events.emit(UiEvent.Snackbar(viewModel.context.getString(R.string.note_published)))
        }
        is Result.Error -> viewModel._uiState.update { it.copy(isUploading = false, error = result.message) }
        Result.Loading -> Unit
    }
    }

    companion object {
        private fun updateProgress(
            viewModel: UploadViewModel,
            progress: UploadProgress,
        ) {
            viewModel._uiState.update { it.copy(progress = progress) }
        }
    }
}
