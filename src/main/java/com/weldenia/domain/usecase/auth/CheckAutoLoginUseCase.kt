/*
 * Returns true only when the stored token is neither null nor blank; its validity is not checked
 * here.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class CheckAutoLoginUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Boolean = !authRepository.getStoredToken().isNullOrBlank()
}
