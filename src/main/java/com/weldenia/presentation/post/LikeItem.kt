/*
 * Immutable data for one like: who liked, their avatar URL, and when.
 */
package com.weldenia.presentation.post

data class LikeItem(
    val id: String,
    val username: String,
    val avatarUrl: String,
    val likedAt: Long
)
