package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a required constructor argument; none has a default value.
 */
data class VoiceMessageDto(
    val id: String,
    @field:b_2("sender_id")
    val senderId: String,
    @field:b_2("receiver_id")
    val receiverId: String,
    @field:b_2("sender_name")
    val senderName: String,
    @field:b_2("duration_ms")
    val durationMs: Long,
    @field:b_2("created_at")
    val createdAt: Long,
)
