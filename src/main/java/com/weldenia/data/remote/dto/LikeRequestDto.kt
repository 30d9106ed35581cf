/*
 * Request body that names one post, by its ID, for a like call.
 */
package com.weldenia.data.remote.dto

data class LikeRequestDto(
    val postId: String
)
