package com.weldenia.presentation.walkie

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Жест удержания кнопки: нажатие начинает передачу, отпускание или отмена завершают её.
 * В onPressEnd передаётся true, только если палец был отпущен, а не жест отменён.
 */
internal suspend fun AwaitPointerEventScope.awaitPressGesture(viewModel: WalkieTalkieViewModel) {
    // Accepts a down already consumed elsewhere, then consumes it so other handlers skip it.
    awaitFirstDown(requireUnconsumed = false).consume()
    viewModel.onPressStart()
    // Null means the gesture was cancelled, for example when the pointer was consumed or left the
    // bounds.
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    viewModel.onPressEnd(up != null)
}
