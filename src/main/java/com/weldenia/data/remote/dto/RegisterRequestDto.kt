/*
 * Carries the username, email and password sent to register an account.
 */
package com.weldenia.data.remote.dto

data class RegisterRequestDto(
    val username: String,
    val email: String,
    val password: String,
)
