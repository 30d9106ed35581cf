/*
 * Runs when the pin callback arrives. It reapplies the stored size preset to all widgets, syncs
 * the installed status in the background, refreshes the widgets and shows a confirmation toast.
 */
package com.weldenia.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.weldenia.R
import com.weldenia.di.WidgetReceiverEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val appContext = context.applicationContext
        val config = WidgetConfigStore(appContext).load()
        WidgetSizeHelper.applyPresetToAllWidgets(appContext, config.widgetSize)
        val entryPoint = EntryPointAccessors.fromApplication(appContext, WidgetReceiverEntryPoint::class.java)
        // This new IO scope is not tied to the receiver, so the sync can still be running after
        // onReceive returns. The refresh and toast below do not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            entryPoint.widgetsRepository().syncHomescreenInstalledStatus()
        }
        WeldeniaFriendWidgetProvider.updateAll(appContext)
        Toast.makeText(
            appContext,
            appContext.getString(R.string.widget_added_to_home),
            Toast.LENGTH_SHORT
        ).show()
    }
}
