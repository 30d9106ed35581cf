/*
 * Pairs one user with that user's posts in a profile response.
 */
package com.weldenia.data.remote.dto

data class ProfileResponseDto(
    val user: UserDto,
    val posts: List<FeedPostDto>,
)
