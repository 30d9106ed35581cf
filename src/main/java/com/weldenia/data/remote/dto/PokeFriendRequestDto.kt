/*
 * Wraps the friend_id sent in a poke request body.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PokeFriendRequestDto(
    @SerializedName("friend_id") val friendId: String,
)
