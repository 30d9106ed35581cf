/*
 * Request body whose Gson-serialized JSON lists voice message ids under message_ids.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class VoiceDeliveredRequestDto(
    @field:SerializedName("message_ids")
    val messageIds: List<String>,
)
