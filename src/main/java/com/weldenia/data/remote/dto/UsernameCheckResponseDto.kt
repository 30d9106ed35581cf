/*
 * Server reply saying whether a requested username is free.
 */
package com.weldenia.data.remote.dto

data class UsernameCheckResponseDto(val available: Boolean)
