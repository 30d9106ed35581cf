/*
 * Maps pinch and pan gestures on the crop preview to a clamped scale and a shifted offset.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * With zoom 2.0 at scale 3.0, the product 6.0 is clamped to 4.0. The pan is added to the offsets
 * passed in.
 */
internal suspend fun PointerInputScope.editorCropPreviewTransformGesture(scale: Float, offsetX: Float, offsetY: Float, onTransform: (Float, Float, Float) -> Unit) { detectTransformGestures(false) { _, pan, zoom, _ -> val newScale = (scale * zoom).coerceIn(0.5f, 4.0f); onTransform(newScale, pan.x + offsetX, pan.y + offsetY) } }
