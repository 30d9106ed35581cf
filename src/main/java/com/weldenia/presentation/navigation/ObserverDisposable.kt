/*
 * Detaches the given observer from the owner's lifecycle when Compose disposes the
 * DisposableEffect that returned this object, so it stops receiving lifecycle events.
 */
package com.weldenia.presentation.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Retire l’observer de cycle de vie quand l’effet disparaît. */
class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
