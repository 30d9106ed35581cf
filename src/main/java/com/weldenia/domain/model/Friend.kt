/*
 * Friend record; by default it is offline, never poked, has an empty invite code and has
 * walkie-talkie on.
 */
package com.weldenia.domain.model

data class Friend(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val inviteCode: String = "",
    val lastPokedAt: Long? = null,
    val isOnline: Boolean = false,
    val walkieTalkieEnabled: Boolean = true
)
