package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Действие над заявкой; идентификатор заявки передаётся как request_id (snake_case). */
data class FriendRequestActionDto(
    @SerializedName("request_id") val requestId: String,
    val action: String,
)
