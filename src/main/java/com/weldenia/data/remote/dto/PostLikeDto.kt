package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * avatarUrl falls back to an empty string, while likedAt has no default.
 */
data class PostLikeDto(
    val id: String,
    val username: String,
    @JsonName("avatar_url") val avatarUrl: String = "",
    @JsonName("liked_at") val likedAt: Long,
)
