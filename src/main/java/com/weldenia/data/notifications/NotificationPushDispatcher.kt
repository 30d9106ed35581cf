package com.weldenia.data.notifications

import com.weldenia.core.notifications.PushNotificationManager
import com.weldenia.core.notifications.ShownNotificationStore
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.remote.dto.NotificationDto
import com.weldenia.domain.model.AppNotification
import kotlinx.coroutines.flow.first

/**
 * Takes the notifications a sync returned: merges them into the stored list the notifications
 * panel shows, and shows each unread one in the system tray once.
 */
class NotificationPushDispatcher(
    private val pushNotificationManager: PushNotificationManager,
    private val shownNotificationStore: ShownNotificationStore,
    private val socialLocalDataSource: SocialLocalDataSource
) {
    suspend fun dispatchAndCache(notifications: List<NotificationDto>) {
        if (notifications.isEmpty()) return
        val incoming = notifications.map {
            AppNotification(
                id = it.id,
                title = it.title,
                message = it.message,
                createdAt = it.createdAt,
                type = it.type,
                refId = it.refId,
                isRead = it.isRead
            )
        }
        val incomingIds = incoming.map { it.id }.toSet()
        // The server's copy replaces a stored one with the same id; the list stays newest first.
        val stored = socialLocalDataSource.observeNotifications().first().filterNot { it.id in incomingIds }
        socialLocalDataSource.saveNotifications((incoming + stored).sortedByDescending { it.createdAt })

        notifications.filter { !it.isRead && !shownNotificationStore.isShown(it.id) }.forEach {
            pushNotificationManager.show(it.id, it.title, it.message, it.type, it.refId)
            shownNotificationStore.markShown(it.id)
        }
    }
}
