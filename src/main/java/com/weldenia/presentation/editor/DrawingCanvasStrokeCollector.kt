/*
 * Turns drag gestures into drawing strokes. A drag start resets and seeds the point list, each
 * move appends the pointer position, and the end either reports a copy of the points or drops
 * them. currentPoints holds the stroke being built, and livePoints gets a fresh copy after every
 * change so observers can redraw the stroke in progress. Both are emptied when a stroke ends or is
 * cancelled.
 */
package com.weldenia.presentation.editor

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.weldenia.core.utils.DrawingPoint

internal suspend fun PointerInputScope.collectDrawingStrokes(
    currentPoints: SnapshotStateList<DrawingPoint>,
    livePoints: MutableState<List<DrawingPoint>>,
    onStrokeComplete: (List<DrawingPoint>) -> Unit,
) {
    // All four callbacks share the same two state holders. A cancelled drag is cleared without
    // calling onStrokeComplete.
    detectDragGestures(onDragStart = { offset -> startStroke(currentPoints, livePoints, offset) }, onDragEnd = { onStrokeEnd(currentPoints, onStrokeComplete, livePoints) }, onDragCancel = { clearStroke(currentPoints, livePoints) }, onDrag = { change, dragAmount -> addStrokePoint(currentPoints, livePoints, change, dragAmount) })
}

// Strokes with fewer than two points are dropped instead of being reported.
private fun onStrokeEnd(currentPoints: SnapshotStateList<DrawingPoint>, onStrokeComplete: (List<DrawingPoint>) -> Unit, livePoints: MutableState<List<DrawingPoint>>) { if (currentPoints.size >= (1 + 1)) onStrokeComplete(currentPoints.toList()); currentPoints.clear(); livePoints.value = emptyList<DrawingPoint>() }

private fun clearStroke(currentPoints: SnapshotStateList<DrawingPoint>, livePoints: MutableState<List<DrawingPoint>>) { currentPoints.clear(); livePoints.value = emptyList<DrawingPoint>() }

/**
 * Clearing first means no points from an earlier gesture carry into the new stroke.
 */
private fun startStroke(currentPoints: SnapshotStateList<DrawingPoint>, livePoints: MutableState<List<DrawingPoint>>, offset: Offset) { currentPoints.clear(); currentPoints.add(DrawingPoint(offset.x, offset.y)); livePoints.value = currentPoints.toList() }

/**
 * The point comes from the absolute change.position, so dragAmount goes unused here. toList gives
 * livePoints a new list on every move.
 */
private fun addStrokePoint(currentPoints: SnapshotStateList<DrawingPoint>, livePoints: MutableState<List<DrawingPoint>>, change: PointerInputChange, dragAmount: Offset) { change.consume(); val position = change.position; currentPoints.add(DrawingPoint(position.x, position.y)); livePoints.value = currentPoints.toList() }
