/*
 * Passes name, email and password to AuthRepository.register in that order, returning its result
 * unchanged.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class RegisterUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(name: String, email: String, password: String) =
        authRepository.register(name, email, password)
}
