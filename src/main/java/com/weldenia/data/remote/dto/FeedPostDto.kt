/*
 * Describes one feed post as Gson reads it from JSON, where SerializedName maps snake_case keys
 * such as user_id and like_count to camelCase properties and unannotated fields use the same key
 * names.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only telegramFileId and updatedAt are nullable; every other field, including the counts, isLiked
 * and createdAt, is non-null.
 */
data class FeedPostDto(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val username: String,
    @SerializedName("user_avatar_url") val userAvatarUrl: String,
    // URL картинки с backend (поле `image_url`)
    @SerializedName("image_url") val imageUrl: String,
    // Backend может прислать `telegram_file_id`
    @SerializedName("telegram_file_id") val telegramFileId: String? = null,
    val caption: String,
    @SerializedName("like_count") val likeCount: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("is_liked") val isLiked: Boolean,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("updated_at") val updatedAt: Long? = null,
    val status: String = "active",
)
