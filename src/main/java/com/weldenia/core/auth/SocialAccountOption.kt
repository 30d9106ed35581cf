/*
 * An account's display name and email, offered when choosing an account manually.
 */
package com.weldenia.core.auth

data class SocialAccountOption(
    val displayName: String,
    val email: String,
)
