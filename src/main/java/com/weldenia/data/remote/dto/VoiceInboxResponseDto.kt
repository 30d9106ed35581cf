/*
 * Inbox reply of voice messages and server_time; a missing list defaults to empty and a missing
 * time to the device clock.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VoiceInboxResponseDto(
    val messages: List<VoiceMessageDto> = emptyList(),
    @field:SerializedName("server_time")
    val serverTime: Long = System.currentTimeMillis(),
)
