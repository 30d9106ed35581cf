/*
 * Room entity for the comments table, indexed on postId to match the index created in the
 * migration. cachedAt defaults to the time the object is constructed.
 */
package com.weldenia.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Post izohlari — kesh.
 */
@Entity(
    tableName = "comments",
    indices = [Index("postId")]
)
data class CommentEntity(
    @PrimaryKey
    val id: String,
    val postId: String,
    val userId: String,
    val username: String,
    val text: String,
    val createdAt: Long,
    val cachedAt: Long = System.currentTimeMillis()
)
