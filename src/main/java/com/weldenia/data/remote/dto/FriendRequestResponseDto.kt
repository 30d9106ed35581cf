/*
 * Wrapper whose JSON holds a single request object parsed as FriendRequestDto.
 */
package com.weldenia.data.remote.dto

data class FriendRequestResponseDto(val request: FriendRequestDto)
