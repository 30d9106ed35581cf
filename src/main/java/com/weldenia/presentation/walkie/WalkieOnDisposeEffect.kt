package com.weldenia.presentation.walkie

import androidx.compose.runtime.DisposableEffectResult

/** При уходе с экрана завершает незаконченное нажатие. */
internal class WalkieOnDisposeEffect(
    private val viewModel: WalkieTalkieViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // false reports the press as not released, the same as a cancelled gesture.
        viewModel.onPressEnd(false)
    }
}
