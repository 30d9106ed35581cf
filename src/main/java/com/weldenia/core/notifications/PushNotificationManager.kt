/*
 * Posts one tray notification per call. It returns early without permission and creates the
 * channel when needed. It then builds an explicit intent to MainActivity with the type and
 * reference id, wraps it in an immutable PendingIntent, and posts it. The PendingIntent request
 * code and the notification id are both the hash of the server id, so showing the same id again
 * replaces the earlier notification and its tap target.
 */
package com.weldenia.core.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.weldenia.AppResources
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Shows a server notification in the system tray. Tapping it opens MainActivity with the extras
 * NotificationLaunchHandler reads (notification_type, notification_ref_id).
 */
class PushNotificationManager(
    @ApplicationContext private val context: Context
) {
    /** Does nothing while the POST_NOTIFICATIONS permission is not granted. */
    fun show(id: String, title: String, message: String, type: String, refId: String?) {
        // The runtime permission exists only from Android 13 (TIRAMISU); older versions post
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        ensureChannel()
        // A null refId is sent as an empty string, so the extra is always present.
        val intent = Intent()
            .setClassName(context, "com.weldenia.app.MainActivity")
            .putExtra("notification_type", type)
            .putExtra("notification_ref_id", refId.orEmpty())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code; two ids with the same hash share one slot.
        val contentIntent = PendingIntent.getActivity(
            context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        NotificationManagerCompat.from(context).notify(id.hashCode(), notification)
    }

    private fun ensureChannel() {
        // Channels exist only from Android 8 (O); creating one whose id already exists updates its
        // name and description.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(AppResources.string.feed_notifications), NotificationManager.IMPORTANCE_DEFAULT
        ).apply { description = context.getString(AppResources.string.notifications_channel_description) }
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    private companion object {
        const val CHANNEL_ID = "weldenia_notifications"
    }
}
