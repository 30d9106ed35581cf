/*
 * Body with only a request identifier, serialized under the request_id key.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FriendRequestIdDto(
    @SerializedName("request_id") val requestId: String,
)
