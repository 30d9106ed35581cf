/*
 * Login request body with an email and a password, both required.
 */
package com.weldenia.data.remote.dto

data class LoginRequestDto(
    val email: String,
    val password: String,
)
