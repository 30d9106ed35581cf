/*
 * Holds immutable state for an authentication screen; the defaults describe an idle screen with no
 * account picker shown and no pending new-user confirmation.
 */
package com.weldenia.presentation.auth

import com.weldenia.core.auth.SocialAccountOption
import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.model.User

data class WelcomeAuthUiState(
    val isLoading: Boolean = false,
    val pickerProvider: AuthMethod? = null,
    val pickerAccounts: List<SocialAccountOption> = emptyList(),
    val isSuccess: Boolean = false,
    val pendingNewUser: User? = null,
    val confirmationName: String = "",
    val isConfirmingProfile: Boolean = false,
)
