/*
 * Forwards Google sign-in details to AuthRepository.loginWithGoogle unchanged; idToken and
 * googleId may be null, while email, name and lastAuthMethod are required.
 */
package com.weldenia.domain.usecase.auth

import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.repository.AuthRepository

class LoginWithGoogleUseCase(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(
        email: String,
        name: String,
        idToken: String?,
        googleId: String?,
        lastAuthMethod: AuthMethod
    ) = authRepository.loginWithGoogle(email, name, idToken, googleId, lastAuthMethod)
}
