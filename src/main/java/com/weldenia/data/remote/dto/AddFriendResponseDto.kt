/*
 * Wraps the one friend returned by search, add and request-response calls.
 */
package com.weldenia.data.remote.dto

data class AddFriendResponseDto(
    val friend: FriendUserDto
)
