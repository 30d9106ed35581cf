/*
 * Reports a post's like count and like flag; postId keeps its own key name, while the other two
 * fields use snake_case keys.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class LikeResponseDto(
    val postId: String,
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("is_liked")
    val isLiked: Boolean,
)
