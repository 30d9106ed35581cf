/*
 * One page of feed posts with its page number and the has_more flag.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FeedResponseDto(
    val posts: List<FeedPostDto>,
    val page: Int,
    @SerializedName("has_more") val hasMore: Boolean,
)
