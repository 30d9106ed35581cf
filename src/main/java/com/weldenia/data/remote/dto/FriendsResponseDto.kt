/*
 * Wraps a list of friends, which is empty unless one is supplied.
 */
package com.weldenia.data.remote.dto

data class FriendsResponseDto(
    val friends: List<FriendUserDto> = emptyList(),
)
