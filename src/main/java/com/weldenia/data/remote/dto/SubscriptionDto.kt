/*
 * Links a follower id to a following id, with its own id and a Long creation time.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
    val id: String,
    @SerializedName("follower_id") val followerId: String,
    @SerializedName("following_id") val followingId: String,
    @SerializedName("created_at") val createdAt: Long,
)
