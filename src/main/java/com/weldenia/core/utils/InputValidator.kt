package com.weldenia.core.utils

/**
 * Checks user input. Each check returns null when the value is valid, otherwise an English
 * message; ProfileViewModel maps the messages to localized strings by their wording.
 */
object InputValidator {
    const val MIN_USERNAME_LENGTH = 3

    fun validateUsername(username: String): String? {
        val name = username.trim()
        return when {
            name.isEmpty() -> "Username is required"
            name.length < MIN_USERNAME_LENGTH ->
                "Username must be at least $MIN_USERNAME_LENGTH characters"
            !name.all { it.isLetterOrDigit() || it == '_' } ->
                "Username may contain only letters, digits and underscores"
            else -> null
        }
    }
}
