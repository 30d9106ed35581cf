/*
 * Wraps a list of post likes, which is empty unless one is supplied.
 */
package com.weldenia.data.remote.dto

data class LikesResponseDto(
    val likes: List<PostLikeDto> = emptyList(),
)
