package com.weldenia.presentation.profile

/**
 * Where the username draft stands: not checked yet, being checked on the server, free, taken, or
 * rejected locally (or by the server) with a message to show.
 */
sealed class UsernameAvailability {
    object Idle : UsernameAvailability()
    object Checking : UsernameAvailability()
    object Available : UsernameAvailability()
    object Taken : UsernameAvailability()
    data class Invalid(val message: String) : UsernameAvailability()
}
