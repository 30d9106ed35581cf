/*
 * A comment on the post postId, with its author's userId and username.
 */
package com.weldenia.domain.model

data class Comment(
    val id: String,
    val postId: String,
    val userId: String,
    val username: String,
    val text: String,
    val createdAt: Long
)
