/*
 * Records who liked a post, with their avatar and like timestamp.
 */
package com.weldenia.domain.model

data class PostLike(
    val id: String,
    val username: String,
    val avatarUrl: String,
    val likedAt: Long
)
