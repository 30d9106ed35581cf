package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Cached follow relation; one row per follower and following pair.
 */
@Entity(
    tableName = "subscriptions",
    indices = [Index(value = ["followerId", "followingId"], unique = true)]
)
data class SubscriptionEntity(
    @PrimaryKey val id: String,
    val followerId: String,
    val followingId: String,
    val createdAt: Long,
    val cachedAt: Long = System.currentTimeMillis()
)
