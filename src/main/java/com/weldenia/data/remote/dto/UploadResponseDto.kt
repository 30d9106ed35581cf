/*
 * Wraps the single FeedPostDto that an upload returns.
 */
package com.weldenia.data.remote.dto

data class UploadResponseDto(
    val post: FeedPostDto,
)
