package com.weldenia.domain.model

/**
 * A signed-in session: the bearer token, its user, and whether the server just created the account.
 */
data class AuthSession(
    val token: String,
    val user: User,
    val isNewUser: Boolean
)
