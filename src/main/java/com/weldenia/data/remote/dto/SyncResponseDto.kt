/*
 * Bundles posts, comments, users, notifications, subscriptions and optional stats into one sync
 * payload; missing lists default to empty, and serverTime falls back to the local clock in
 * milliseconds.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SyncResponseDto(
    val posts: List<FeedPostDto> = emptyList(),
    val comments: List<CommentDto> = emptyList(),
    val users: List<UserDto> = emptyList(),
    val notifications: List<NotificationDto> = emptyList(),
    val subscriptions: List<SubscriptionDto> = emptyList(),
    val stats: StatsDto? = null,
    @SerializedName("server_time") val serverTime: Long = System.currentTimeMillis(),
)
