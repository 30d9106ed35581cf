/*
 * Returns the repository's isLoggedIn value unchanged, without suspending or transforming it.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.repository.AuthRepository

class ObserveAuthStateUseCase(
    private val authRepository: AuthRepository
) {
    operator fun invoke() = authRepository.isLoggedIn
}
