/*
 * Starts the walkie-talkie service once the device has finished booting, ignoring other actions
 * and swallowing any error thrown while starting it.
 */
package com.weldenia.walkie

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WalkieBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            runCatching {
                WalkieTalkieService.start(context.applicationContext)
            }
        }
    }
}
