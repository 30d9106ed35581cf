/*
 * Carries one notification; Gson maps snake_case JSON keys such as user_id, is_read and created_at
 * onto camelCase properties, and refId and actorId may be null.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class NotificationDto(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val title: String,
    val message: String,
    val type: String,
    @SerializedName("ref_id") val refId: String? = null,
    @SerializedName("actor_id") val actorId: String? = null,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("created_at") val createdAt: Long,
)
