/*
 * Returns AuthRepository.currentUser as is, through a plain call that does not suspend.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class GetCurrentUserUseCase(
    private val authRepository: AuthRepository
) {
    operator fun invoke() = authRepository.currentUser
}
