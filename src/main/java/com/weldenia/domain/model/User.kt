/*
 * Immutable user profile; bio defaults to empty and all three counts to zero.
 */
package com.weldenia.domain.model

data class User(
    val id: String,
    val username: String,
    val email: String,
    val avatarUrl: String,
    val bio: String = "",
    val postsCount: Int = 0,
    val followersCount: Int = 0,
    val followingCount: Int = 0
)
