/*
 * Turns a flash toggle into a snackbar message, based on whether the lens has a flash unit, which
 * way it faces and whether flash is being enabled. The checks run in order, and the first one that
 * matches returns. They read the state snapshot passed in, not the live state.
 */
package com.weldenia.presentation.upload

import com.weldenia.R
import com.weldenia.presentation.common.UiEvent
import kotlinx.coroutines.flow.update

internal class ToggleFlashBlock(
    private val state: UploadUiState,
    private val viewModel: UploadViewModel,
    private val enabling: Boolean,
) {
    suspend operator fun invoke() {
        // With a flash unit, the message only echoes the requested setting, and the state is left
        // untouched.
        if (state.hasFlashUnit) {
            val message = if (enabling) {
                viewModel.context.getString(R.string.camera_flash_on)
            } else {
                viewModel.context.getString(R.string.camera_flash_off)
            }
            viewModel._events.emit(UiEvent.Snackbar(message))
            return
        }
        // A front lens without a flash unit reports the screen flash when enabling and flash off
        // when disabling.
        if (state.cameraLens == CameraLens.FRONT && enabling) {
            viewModel._events.emit(UiEvent.Snackbar(viewModel.context.getString(R.string.camera_screen_flash)))
            return
        }
        if (state.cameraLens == CameraLens.FRONT) {
            viewModel._events.emit(UiEvent.Snackbar(viewModel.context.getString(R.string.camera_flash_off)))
            return
        }
        // No flash unit on this lens: report it and switch the flag off.
        viewModel._events.emit(UiEvent.Snackbar(viewModel.context.getString(R.string.camera_flash_unavailable)))
        viewModel._uiState.update { it.copy(flashEnabled = false) }
    }
}
