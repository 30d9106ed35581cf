package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Kotlin defaults cover omitted constructor arguments; serverTime then falls back to the device
 * clock.
 */
data class VoiceInboxResponseDto(
    val messages: List<VoiceMessageDto> = emptyList(),
    @field:b_2("server_time")
    val serverTime: Long = System.currentTimeMillis(),
)
