/*
 * Reads the widget's cached image path from the cache manager reached through the Hilt entry
 * point; that call blocks its caller. loadBitmap decodes the file and returns null when there is
 * no path or decoding fails, while loadBitmapPath returns only the path.
 */
package com.weldenia.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.weldenia.di.WidgetReceiverEntryPoint
import dagger.hilt.android.EntryPointAccessors

object WidgetRoomLoader {
    fun loadBitmap(context: Context): Bitmap? {
        val appContext = context.applicationContext
        val path = EntryPointAccessors.fromApplication(
            appContext,
            WidgetReceiverEntryPoint::class.java
        ).widgetRoomCacheManager().getCachedBitmapPathBlocking() ?: return null
        return BitmapFactory.decodeFile(path)
    }

    fun loadBitmapPath(context: Context): String? {
        val appContext = context.applicationContext
        return EntryPointAccessors.fromApplication(
            appContext,
            WidgetReceiverEntryPoint::class.java
        ).widgetRoomCacheManager().getCachedBitmapPathBlocking()
    }
}
