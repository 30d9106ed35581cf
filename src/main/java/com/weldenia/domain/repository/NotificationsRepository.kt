/*
 * Defines notification storage: observeNotifications streams the list as a Flow, while
 * addNotification and markAllRead are suspend writes reporting their outcome as Result<Unit>.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AppNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
    fun observeNotifications(): Flow<List<AppNotification>>

    suspend fun addNotification(
        title: String,
        message: String,
        type: String = "general",
        referenceId: String? = null
    ): Result<Unit>

    suspend fun markAllRead(): Result<Unit>
}
