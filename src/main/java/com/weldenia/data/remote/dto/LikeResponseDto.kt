package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs the post's like count with whether it is liked; all fields are required.
 */
data class LikeResponseDto(
    val postId: String,
    @b_2("like_count")
    val likeCount: Int,
    @b_2("is_liked")
    val isLiked: Boolean,
)
