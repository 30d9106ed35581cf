/*
 * JSON body for posting a comment, with the target post id and its text.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CommentRequestDto(
    @SerializedName("post_id") val postId: String,
    val text: String
)
