/*
 * Turns drag gestures into stored strokes. Drag start creates a new path, moves it to the pointer
 * position and stores it as the current path. Each drag movement extends that path to the change's
 * position. Drag end goes through UploadScreenSetupLambda. finishStroke appends the finished path
 * to paths as a DrawStroke, empties undonePaths and resets the current path. The five holders are
 * shared state that is read and written only through the getCurrentPath, setCurrentPath,
 * getStrokeColor and getStrokeWidth helpers.
 */
package com.weldenia.presentation.upload

import G0.v_2
import O0.c_2
import P0.L_2
import Y.F_2
import b1.u_2
import w0.X_2

class DrawScreenPointerInput(
    private val currentPath: X_2,
    private val undonePaths: v_2,
    private val paths: v_2,
    private val strokeColor: X_2,
    private val strokeWidth: X_2,
) {
    companion object {
        private fun startStroke(currentPath: X_2, position: c_2) {
            val path = L_2.h()
            path.a.moveTo(c_2.e(position.a), c_2.f(position.a))
            setCurrentPath(currentPath, path)
        }

        fun finishStroke(
            undonePaths: v_2,
            currentPath: X_2,
            paths: v_2,
            strokeColor: X_2,
            strokeWidth: X_2,
        ) {
            // A stroke is recorded only when a current path exists, and its color and width are
            // read when the stroke finishes, not when it starts.
            getCurrentPath(currentPath)?.let { path ->
                paths.add(
                    DrawStroke(
                        path = path,
                        color = getStrokeColor(strokeColor),
                        width = getStrokeWidth(strokeWidth),
                    )
                )
            }
            // The undone list is emptied and the current path reset even when no path was
            // recorded.
            undonePaths.clear()
            setCurrentPath(currentPath, null)
        }
    }

    suspend fun invokeSuspend(pointerScope: u_2) {
        F_2.d(
            pointerScope,

            onDragStart = {
                startStroke(currentPath, it)
            },

            onDragEnd = UploadScreenSetupLambda(undonePaths, currentPath, paths, strokeColor, strokeWidth, 0),
        ) { change, _ ->
            val path = getCurrentPath(currentPath)
            // Movements that arrive with no current path are dropped.
            if (path != null) {
                (path as P0.j_2).d(
                    c_2.e(change.c),
                    c_2.f(change.c)
                )
            }
        }
    }
}
