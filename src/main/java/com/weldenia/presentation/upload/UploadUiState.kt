/*
 * Holds the immutable upload-screen state: the selected media, the recipients, the caption and
 * status emoji, compression and upload progress, camera and permission flags, and dialog
 * visibility. The derived lensFacing turns the chosen lens into the CameraX selector constant.
 */
package com.weldenia.presentation.upload

import android.net.Uri
import androidx.camera.core.CameraSelector
import com.weldenia.domain.model.UploadProgress

/**
 * The defaults describe a fresh screen: camera mode, front lens, no permissions, no flash, zoom
 * level 1 and walkie-talkie on.
 */
data class UploadUiState(
    val selectedUri: Uri? = null,
    val selectedFriendIds: Set<String> = emptySet(),
    val statusEmoji: String? = null,
    val showStatusPicker: Boolean = false,
    val caption: String = "",
    val isCompressing: Boolean = false,
    val isUploading: Boolean = false,
    val isCapturing: Boolean = false,
    val progress: UploadProgress? = null,
    val error: String? = null,
    val isSuccess: Boolean = false,
    val cameraMode: CameraMode = CameraMode.CAMERA,
    val cameraLens: CameraLens = CameraLens.FRONT,
    val hasCameraPermission: Boolean = false,
    val hasGalleryPermission: Boolean = false,
    val flashEnabled: Boolean = false,
    val hasFlashUnit: Boolean = false,
    val latestGalleryUri: Uri? = null,
    val zoomLevel: Int = 1,
    val showCaptionDialog: Boolean = false,
    val captionDraft: String = "",
    val walkieTalkieEnabled: Boolean = true
) {
    /**
     * This is computed on every read, so it always follows cameraLens; for example, BACK gives
     * CameraSelector.LENS_FACING_BACK.
     */
    val lensFacing: Int get() = when (cameraLens) {
        CameraLens.FRONT -> CameraSelector.LENS_FACING_FRONT
        CameraLens.BACK -> CameraSelector.LENS_FACING_BACK
    }
}
