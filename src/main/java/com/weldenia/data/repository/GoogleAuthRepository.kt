/*
 * Signs a user in through the Google login endpoint and falls back to registering a new account
 * only when that endpoint is reported missing. The public extension builds a trimmed request,
 * tries `loginWithGoogle`, and maps whichever response succeeds to a domain session. The private
 * helper creates an account with a derived username and a random password. It marks the result as
 * a new user and turns email-related registration failures into a readable error.
 */
package com.weldenia.data.repository

import com.weldenia.core.auth.GoogleAuthSupport
import com.weldenia.core.utils.AppLogger
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AuthResponseDto
import com.weldenia.data.remote.dto.GoogleLoginRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.domain.model.AuthSession

private suspend fun registerGoogleAccount(
    api: WeldeniaApi,
    email: String,
    displayName: String
): AuthResponseDto {
    val username = GoogleAuthSupport.deriveUsername(displayName, email)
    return try {
        // Setting `isNewUser` on the copy lets callers tell a fallback registration apart from a
        // normal login, since both return the same DTO type.
        api.register(
            RegisterRequestDto(
                username = username,
                email = email.trim(),
                password = GoogleAuthSupport.randomPassword()
            )
        ).copy(isNewUser = true)
    } catch (error: Exception) {
        val message = error.message.orEmpty().lowercase()
        // The message is lowercased first, so matching ignores case. Any message mentioning
        // "email" at all, such as "Email is invalid", also produces the already-exists error.
        if (message.contains("already registered") || message.contains("email")) {
            throw IllegalStateException("Аккаунт с этим Google email уже существует. Попробуйте войти снова.")
        }
        throw error
    }
}

suspend fun WeldeniaApi.signInOrRegisterWithGoogle(
    email: String,
    displayName: String,
    idToken: String?,
    googleId: String?
): AuthSession {
    val request = GoogleLoginRequestDto(
        email.trim(),
        displayName.trim(),
        idToken,
        googleId
    )
    return runCatching {
        loginWithGoogle(request)
    }.getOrElse { throwable ->
        if (!GoogleAuthSupport.isGoogleAuthEndpointMissing(throwable)) throw throwable
        AppLogger.i("Google auth endpoint missing, falling back to register for $email")
        registerGoogleAccount(
            api = this,
            email = email,
            displayName = displayName
        )
    }.toDomain()
}
