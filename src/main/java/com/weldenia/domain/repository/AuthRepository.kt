/*
 * Declares the sign-in contract. Email login, registration and Google-style sign-in each give a
 * Result of AuthSession, while the signed-in state and the current user come as Flows.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.model.AuthSession
import com.weldenia.domain.model.User
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun login(email: String, password: String): Result<AuthSession>

    suspend fun register(name: String, email: String, password: String): Result<AuthSession>

    /**
     * authMethod is passed apart from the other arguments, so this one method accepts any
     * AuthMethod value, not only GOOGLE.
     */
    suspend fun loginWithGoogle(email: String, displayName: String, idToken: String?, googleId: String?, authMethod: AuthMethod): Result<AuthSession>

    /**
     * isLoggedIn and currentUser are Flow streams rather than one-shot results.
     */
    val isLoggedIn: Flow<Boolean>

    suspend fun logout(): Result<Unit>

    /**
     * Returns the token bare rather than wrapped in a Result.
     */
    suspend fun getStoredToken(): String?

    suspend fun deleteAccount(): Result<Unit>

    val currentUser: Flow<User?>
}
