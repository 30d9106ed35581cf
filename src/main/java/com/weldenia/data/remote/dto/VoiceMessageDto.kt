/*
 * A single voice message as exchanged with the server; Gson maps each snake_case JSON key onto its
 * camelCase field, while id needs no mapping.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VoiceMessageDto(
    val id: String,
    @field:SerializedName("sender_id")
    val senderId: String,
    @field:SerializedName("receiver_id")
    val receiverId: String,
    @field:SerializedName("sender_name")
    val senderName: String,
    @field:SerializedName("duration_ms")
    val durationMs: Long,
    @field:SerializedName("created_at")
    val createdAt: Long,
)
