/*
 * Passes email and password straight to AuthRepository.login, adding no validation of its own.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class LoginUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String) =
        authRepository.login(email, password)
}
