/*
 * Confirms a saved session: a missing or blank token gives false at once; otherwise the current
 * profile is fetched with a null userId, and only Result.Success keeps the session.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.AuthRepository
import com.weldenia.domain.usecase.profile.GetProfileUseCase

class ValidateSessionUseCase(
    private val authRepository: AuthRepository,
    private val getProfileUseCase: GetProfileUseCase,
    private val logoutUseCase: LogoutUseCase
) {
    suspend operator fun invoke(): Boolean {
        if (authRepository.getStoredToken().isNullOrBlank()) return false
        // Any non-success profile lookup ends the stored session
        return when (getProfileUseCase(null)) {
            is Result.Success -> true
            else -> {
                // Logout runs before false is returned, so callers get false only after the
                // session has already been ended.
                logoutUseCase()
                false
            }
        }
    }
}
