package com.weldenia.core.auth

/**
 * Result of one Google sign-in attempt; Success may carry a null idToken or googleId.
 */
sealed class GoogleSignInOutcome {
    /** Успешный вход через Google */
    data class Success(
        val email: String,
        val displayName: String,
        val idToken: String?,
        val googleId: String?,
    ) : GoogleSignInOutcome()

    /** Пользователь отменил выбор аккаунта */
    data object Cancelled : GoogleSignInOutcome()

    /** Список аккаунтов для ручного выбора */
    data class ManualPicker(val accounts: List<SocialAccountOption>) : GoogleSignInOutcome()

    data class Error(val message: String) : GoogleSignInOutcome()
}
