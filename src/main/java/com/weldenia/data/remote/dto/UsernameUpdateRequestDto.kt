/*
 * Request body carrying the new username a user wants to set.
 */
package com.weldenia.data.remote.dto

data class UsernameUpdateRequestDto(val username: String)
