package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body holding only message ids; the constructor accepts an empty list.
 */
data class VoiceDeliveredRequestDto(
    @field:b_2("message_ids")
    val messageIds: List<String>,
)
