package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Cached notification; isRead is stored as 1 or 0.
 */
@Entity(tableName = "notification_cache")
data class NotificationCacheEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val title: String,
    val message: String,
    val type: String,
    val isRead: Boolean,
    val createdAt: Long,
    val cachedAt: Long = System.currentTimeMillis()
)
