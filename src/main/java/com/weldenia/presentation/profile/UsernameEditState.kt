package com.weldenia.presentation.profile

/**
 * UI state for username editing.
 */
data class UsernameEditState(
    val isVisible: Boolean = false,
    val draft: String = "",
    val availability: UsernameAvailability = UsernameAvailability.Idle,
    val isSaving: Boolean = false,
)
