/*
 * Holds incoming and outgoing friend requests as two separate lists, each empty by default.
 */
package com.weldenia.data.remote.dto

data class FriendRequestsResponseDto(
    val incoming: List<FriendRequestDto> = emptyList(),
    val outgoing: List<FriendRequestDto> = emptyList(),
)
