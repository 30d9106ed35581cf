/*
 * Friend request record; createdAt defaults to the system clock time at construction.
 */
package com.weldenia.domain.model

data class FriendRequest(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val inviteCode: String,
    val createdAt: Long = System.currentTimeMillis()
)
