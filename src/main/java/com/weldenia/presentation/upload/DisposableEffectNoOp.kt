/*
 * Cleanup that does nothing, returned when the camera is disabled.
 */
package com.weldenia.presentation.upload

import androidx.compose.runtime.DisposableEffectResult

class DisposableEffectNoOp : DisposableEffectResult {
    override fun dispose() {}
}
