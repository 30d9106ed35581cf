package com.weldenia.domain.usecase.auth

import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.repository.AuthRepository

class LoginWithGoogleUseCase(
    private val authRepository: AuthRepository
) {
    /**
     * All five values are forwarded in the same order; none are checked here.
     */
    suspend operator fun invoke(
        idToken: String,
        email: String,
        name: String,
        picture: String,
        method: AuthMethod
    ) = authRepository.loginWithGoogle(idToken, email, name, picture, method)
}
