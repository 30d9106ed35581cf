/*
 * Delegates sign-out to AuthRepository.logout; ValidateSessionUseCase also calls it when the
 * profile lookup fails.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class LogoutUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke() = authRepository.logout()
}
