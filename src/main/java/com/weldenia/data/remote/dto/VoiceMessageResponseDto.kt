package com.weldenia.data.remote.dto

/**
 * Wraps one voice message under the JSON key message.
 */
data class VoiceMessageResponseDto(
    val message: VoiceMessageDto,
)
