/*
 * Immutable data for one comment; isReply is false unless set.
 */
package com.weldenia.presentation.post

data class CommentItem(
    val id: String,
    val username: String,
    val text: String,
    val createdAt: Long,
    val isReply: Boolean = false
)
