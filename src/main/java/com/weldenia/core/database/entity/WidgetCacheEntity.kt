/*
 * Defines a Room row in the widget_cache table holding one post's image, caption, friend and
 * reaction state.
 */
package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without an id all share the key primary, and updatedAt defaults to the construction
 * time in milliseconds.
 */
@Entity(tableName = "widget_cache")
data class WidgetCacheEntity(
    @PrimaryKey val id: String = "primary",
    val postId: String,
    val authorId: String,
    val telegramFileId: String?,
    val imageLocalPath: String,
    val imageUrl: String,
    val caption: String,
    val friendName: String,
    val friendId: String?,
    val showHeart: Boolean,
    val isLiked: Boolean,
    val reactionEmoji: String?,
    val updatedAt: Long = System.currentTimeMillis()
)
