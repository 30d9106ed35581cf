/*
 * Describes one user who liked a post, with avatar URL and like time.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PostLikeDto(
    val id: String,
    val username: String,
    @SerializedName("avatar_url") val avatarUrl: String = "",
    @SerializedName("liked_at") val likedAt: Long,
)
