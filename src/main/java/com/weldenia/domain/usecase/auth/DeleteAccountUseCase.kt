/*
 * Forwards account deletion to AuthRepository and returns whatever deleteAccount returns.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class DeleteAccountUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke() = authRepository.deleteAccount()
}
