/*
 * One post comment from the comment calls; snake_case JSON keys map onto camelCase properties.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CommentDto(
    val id: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("user_id") val userId: String,
    val username: String,
    val text: String,
    @SerializedName("created_at") val createdAt: Long
)
