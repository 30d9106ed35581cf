/*
 * Immutable post record; telegramFileId is nullable and defaults to null when omitted.
 */
package com.weldenia.domain.model

data class UserPost(
    val id: String,
    val userId: String,
    val imageUrl: String,
    val caption: String,
    val likeCount: Int,
    val createdAt: Long,
    val telegramFileId: String? = null
)
