/*
 * Immutable feed entry with author details, image, caption, counts and like state; updatedAt
 * defaults to createdAt and status to "active".
 */
package com.weldenia.domain.model

data class FeedPost(
    val id: String,
    val userId: String,
    val username: String,
    val userAvatarUrl: String,
    val imageUrl: String,
    val caption: String,
    val likeCount: Int,
    val commentCount: Int,
    val isLiked: Boolean,
    val createdAt: Long,
    val telegramFileId: String? = null,
    val updatedAt: Long = createdAt,
    val status: String = "active"
)
