/*
 * Request body for Google sign-in: email and display name are required, while the ID token and
 * Google ID may be null, and SerializedName gives three fields snake_case keys.
 */
package com.weldenia.data.remote.dto

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequestDto(
    val email: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("google_id")
    val googleId: String? = null,
)
