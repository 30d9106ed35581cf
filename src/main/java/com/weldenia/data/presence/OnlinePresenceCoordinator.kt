/*
 * Bridges process-wide foreground and background changes to presence reporting, and starts an
 * immediate sync each time the app becomes visible.
 */
package com.weldenia.data.presence

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldenia.data.sync.SyncScheduler
import dagger.hilt.android.qualifiers.ApplicationContext

class OnlinePresenceCoordinator(
    private val onlinePresenceManager: OnlinePresenceManager,
    @ApplicationContext private val context: Context,
    private val syncScheduler: SyncScheduler
) : DefaultLifecycleObserver {
    init {
        // Registering replays events up to the current state, so onStart runs at once if the app
        // is already started; this call must happen on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        onlinePresenceManager.onAppForeground()
        // Trigger an immediate sync on every foreground.
        syncScheduler.enqueueImmediateSync(context)
    }

    override fun onStop(owner: LifecycleOwner) {
        onlinePresenceManager.onAppBackground()
    }
}
