/*
 * Keeps notifications in local storage and exposes them as a flow. Each write reads the current
 * snapshot with `first()`, changes it and saves the whole list back. Adding a notification is
 * purely local. Marking all as read calls the server first and then updates the local copy. Any
 * exception becomes a `Result.Error` carrying a message parsed from that exception.
 */
package com.weldenia.data.repository

import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.domain.model.AppNotification
import com.weldenia.domain.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.UUID

class NotificationsRepositoryImpl(
    private val socialLocalDataSource: SocialLocalDataSource,
    private val api: WeldeniaApi
) : NotificationsRepository {

    override fun observeNotifications(): Flow<List<AppNotification>> =
        socialLocalDataSource.observeNotifications()

    override suspend fun addNotification(
        title: String,
        message: String,
        type: String,
        actionUrl: String?
    ): Result<Unit> = try {
        // `first()` takes one snapshot of the stored list instead of collecting the flow. The list
        // is copied into a mutable one so the new entry can be inserted.
        val notifications = socialLocalDataSource.observeNotifications().first().toMutableList()
        // Inserting at index 0 keeps the newest notification at the front of the saved list.
        notifications.add(
            0,
            AppNotification(
                id = UUID.randomUUID().toString(),
                title = title,
                message = message,
                createdAt = System.currentTimeMillis(),
                type = type,
                refId = actionUrl
            )
        )
        socialLocalDataSource.saveNotifications(notifications)
        Result.Success(Unit)
    } catch (e: Exception) {
        // The message is built with the application context, so it does not depend on any screen
        // being alive.
        Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
    }

    override suspend fun markAllRead(): Result<Unit> = try {
        // The server call runs before the local update, so if it throws, no local notification is
        // marked read.
        api.markNotificationsRead()
        // Every stored notification is marked read, including ones already read, and the full list
        // replaces the stored one.
        val updated = socialLocalDataSource.observeNotifications().first().map { notification ->
            notification.copy(isRead = true)
        }
        socialLocalDataSource.saveNotifications(updated)
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(ApiErrorParser.parse(WeldeniaApplication.getAppContext(), e), e)
    }
}
