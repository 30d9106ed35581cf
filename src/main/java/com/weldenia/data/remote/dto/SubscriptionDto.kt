package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * followerId follows followingId. All fields, including createdAt, are required.
 */
data class SubscriptionDto(
    val id: String,
    @JsonName("follower_id") val followerId: String,
    @JsonName("following_id") val followingId: String,
    @JsonName("created_at") val createdAt: Long,
)
