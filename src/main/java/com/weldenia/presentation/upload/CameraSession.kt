/*
 * Holds the bound capture use case, its camera and whether that camera has a flash unit.
 */
package com.weldenia.presentation.upload

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture

data class CameraSession(
    val imageCapture: ImageCapture,
    val camera: Camera,
    val hasFlashUnit: Boolean
)
