/*
 * Lets a sticker be dragged. Each drag event adds its movement to offsetX and offsetY, and the new
 * position is then reported to onMove as fractions of the container's size.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The offsets live in caller-owned state, so they build up across events and gestures. For
 * example, offsetX 100 plus a 50 drag in a 400-wide container reports 0.375. Nothing clamps the
 * values, so fractions can fall below 0 or go past 1.
 */
internal suspend fun PointerInputScope.stickerDragGesture(containerWidth: Float, containerHeight: Float, onMove: (Float, Float) -> Unit, offsetX: MutableState<Float>, offsetY: MutableState<Float>) { detectDragGestures { change, dragAmount -> onStickerDrag(containerWidth, containerHeight, onMove, offsetX, offsetY, change, dragAmount) } }

// Reports the new position relative to the container size.
private fun onStickerDrag(containerWidth: Float, containerHeight: Float, onMove: (Float, Float) -> Unit, offsetX: MutableState<Float>, offsetY: MutableState<Float>, change: PointerInputChange, dragAmount: Offset) { change.consume(); val oldX = offsetX.value; val newX = oldX + dragAmount.x; offsetX.value = newX; val oldY = offsetY.value; val newY = oldY + dragAmount.y; offsetY.value = newY; onMove(offsetX.value / containerWidth, offsetY.value / containerHeight) }
