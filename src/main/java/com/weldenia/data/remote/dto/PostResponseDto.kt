/*
 * Wraps the single post object returned in a post response.
 */
package com.weldenia.data.remote.dto

data class PostResponseDto(
    val post: FeedPostDto,
)
