/*
 * Moves a text overlay by dragging. Every drag event shifts the stored offsets by the drag amount,
 * and the caller then gets the position as fractions of the container's width and height.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * offsetX and offsetY are owned by the caller and keep their values between gestures. For example,
 * offsetY 200 plus a drag of -40 in a 320-high container reports 0.5. The fractions are not
 * clamped to the range 0 to 1.
 */
internal suspend fun PointerInputScope.textDragGesture(containerWidth: Float, containerHeight: Float, onMove: (Float, Float) -> Unit, offsetX: MutableState<Float>, offsetY: MutableState<Float>) { detectDragGestures { change, dragAmount -> onTextDrag(containerWidth, containerHeight, onMove, offsetX, offsetY, change, dragAmount) } }

// Reports the new position relative to the container size.
private fun onTextDrag(containerWidth: Float, containerHeight: Float, onMove: (Float, Float) -> Unit, offsetX: MutableState<Float>, offsetY: MutableState<Float>, change: PointerInputChange, dragAmount: Offset) { change.consume(); val oldX = offsetX.value; val newX = oldX + dragAmount.x; offsetX.value = newX; val oldY = offsetY.value; val newY = oldY + dragAmount.y; offsetY.value = newY; onMove(offsetX.value / containerWidth, offsetY.value / containerHeight) }
