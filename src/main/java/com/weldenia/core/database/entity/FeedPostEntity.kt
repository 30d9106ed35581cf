package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Feed postlarining keshi.
 */
@Entity(tableName = "feed_posts")
data class FeedPostEntity(
    @PrimaryKey
    val id: String,
    val userId: String,
    val username: String,
    val userAvatarUrl: String,
    val imageUrl: String,
    val telegramFileId: String? = null,
    val caption: String,
    val likeCount: Int,
    val commentCount: Int,
    val isLiked: Boolean,
    val createdAt: Long,
    val updatedAt: Long = 0,
    val status: String = "active",
    val cachedAt: Long = System.currentTimeMillis()
)
