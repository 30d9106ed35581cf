package com.weldenia.data.remote.dto

/**
 * Carries the on/off voice messages setting as JSON field enabled.
 */
data class VoiceMessagesSettingDto(
    val enabled: Boolean,
)
