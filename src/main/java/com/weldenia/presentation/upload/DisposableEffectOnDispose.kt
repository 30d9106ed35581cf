/*
 * Cleanup for an enabled camera effect: it waits for the provider and unbinds all use cases,
 * ignoring any failure, then reports null so callers drop the old session.
 */
package com.weldenia.presentation.upload

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.lifecycle.ProcessCameraProvider

class DisposableEffectOnDispose(
    private val scope: DisposableEffectScope,
    private val onSessionReady: (CameraSession?) -> Unit,
    private val future: ListenableFuture<ProcessCameraProvider>
) : DisposableEffectResult {
    override fun dispose() {
        kotlin.runCatching { future.get().unbindAll() }
        onSessionReady(null)
    }
}
