package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * refId and actorId may be null; every other field needs a value.
 */
data class NotificationDto(
    val id: String,
    @JsonName("user_id") val userId: String,
    val title: String,
    val message: String,
    val type: String,
    @JsonName("ref_id") val refId: String? = null,
    @JsonName("actor_id") val actorId: String? = null,
    @JsonName("is_read") val isRead: Boolean,
    @JsonName("created_at") val createdAt: Long,
)
