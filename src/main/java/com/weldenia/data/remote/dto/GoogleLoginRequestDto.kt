package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Email and display name are required; the ID token and Google ID may each be null.
 */
data class GoogleLoginRequestDto(
    val email: String,
    @b_2("display_name")
    val displayName: String,
    @b_2("id_token")
    val idToken: String? = null,
    @b_2("google_id")
    val googleId: String? = null,
)
