package com.weldenia.domain.repository

import P4.h_2
import com.weldenia.core.utils.Result

interface NotificationsRepository {
    fun observeNotifications(): h_2

    /**
     * Omitted type becomes "general" and omitted referenceId stays null.
     */
    suspend fun addNotification(
        title: String,
        message: String,
        type: String = "general",
        referenceId: String? = null
    ): Result<Unit>

    suspend fun markAllRead(): Result<Unit>
}
