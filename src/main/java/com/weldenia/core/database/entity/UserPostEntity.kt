/*
 * Defines a Room row in the user_posts table, keyed by a string id; telegramFileId is nullable and
 * defaults to null.
 */
package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_posts")
data class UserPostEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val imageUrl: String,
    val telegramFileId: String? = null,
    val caption: String,
    val likeCount: Int,
    val createdAt: Long
)
