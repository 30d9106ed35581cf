/*
 * Signs users up, logs them in (by email or through a Google call), logs them out and deletes
 * accounts. Each sign-in path follows the same order: call the API, save the token and user to the
 * token store, point the fake API at the user's id, seed friends only in mock builds, then
 * register the device with the server. Logout clears the stored session, points the fake API at no
 * user, and empties the social, feed, room and Telegram caches. Every operation catches any
 * exception and returns it as a Result.Error with a message parsed against the application
 * context.
 */
package com.weldenia.data.repository

import com.weldenia.BuildConfig
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.AppLogger
import com.weldenia.core.utils.Result
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.notifications.DeviceTokenRegistrar
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.LoginRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.domain.model.AuthMethod
import com.weldenia.domain.model.AuthSession
import com.weldenia.domain.model.User
import com.weldenia.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AuthRepositoryImpl(
    private val api: WeldeniaApi,
    private val fakeApi: FakeWeldeniaApi,
    private val tokenDataStore: TokenDataStore,
    private val socialLocalDataSource: SocialLocalDataSource,
    private val feedLocalDataSource: FeedLocalDataSource,
    private val roomCacheDataSource: RoomCacheDataSource,
    private val deviceTokenRegistrar: DeviceTokenRegistrar,
    private val telegramStorageService: TelegramStorageService
) : AuthRepository {

    /**
     * Both flows are read straight from the token store, so they change whenever a session is
     * saved or cleared.
     */
    override val currentUser: Flow<User?> = tokenDataStore.getCurrentUser()
    override val isLoggedIn: Flow<Boolean> = tokenDataStore.isLoggedIn
    /**
     * Suspends until the store emits its first token value, which is null when no token is held.
     */
    override suspend fun getStoredToken(): String? = tokenDataStore.token.first()

    override suspend fun register(name: String, email: String, password: String): Result<AuthSession> {
        return try {
            val dto = api.register(RegisterRequestDto(name, email, password))
            val session = dto.toDomain()
            tokenDataStore.saveSession(session.token, session.user)
            // Unlike friend seeding below, this runs whether or not the mock API flag is set.
            fakeApi.setCurrentUser(session.user.id)
            if (BuildConfig.USE_MOCK_API) {
                socialLocalDataSource.ensureFriendsSeeded(session.user.id)
            }
            deviceTokenRegistrar.registerWithServer()
            AppLogger.i("User registered: ${session.user.username}")
            Result.Success(session)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun login(email: String, password: String): Result<AuthSession> {
        return try {
            val dto = api.login(LoginRequestDto(email, password))
            val session = dto.toDomain()
            tokenDataStore.saveSession(session.token, session.user)
            // Registration records no last auth method; email login always records the email
            // method.
            tokenDataStore.saveLastAuthMethod(AuthMethod.EMAIL.storageKey)
            fakeApi.setCurrentUser(session.user.id)
            if (BuildConfig.USE_MOCK_API) {
                socialLocalDataSource.ensureFriendsSeeded(session.user.id)
            }
            deviceTokenRegistrar.registerWithServer()
            AppLogger.i("User logged in: ${session.user.username}")
            Result.Success(session)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun loginWithGoogle(
        email: String,
        displayName: String,
        idToken: String?,
        googleId: String?,
        authMethod: AuthMethod
    ): Result<AuthSession> {
        return try {
            // This call already returns a domain session, so no DTO mapping step follows.
            val session = api.signInOrRegisterWithGoogle(
                email,
                displayName,
                idToken,
                googleId
            )

            tokenDataStore.saveSession(session.token, session.user)
            // The caller's authMethod is stored as given, so the method recorded is whatever the
            // caller passes rather than something derived from the response.
            tokenDataStore.saveLastAuthMethod(authMethod.storageKey)
            fakeApi.setCurrentUser(session.user.id)
            if (BuildConfig.USE_MOCK_API) {
                socialLocalDataSource.ensureFriendsSeeded(session.user.id)
            }
            deviceTokenRegistrar.registerWithServer()
            // isNewUser only picks the log message; storage and registration run the same way for
            // new and returning users.
            if (session.isNewUser) {
                AppLogger.i("Created new Weldenia account for ${session.user.email}")
            } else {
                AppLogger.i("User logged in with ${authMethod.name}: ${session.user.username}")
            }
            Result.Success(session)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun logout(): Result<Unit> {
        return try {
            // The session is cleared first; if a later cache clear throws, the user is already
            // signed out, the remaining caches are skipped and Error is returned.
            tokenDataStore.clearSession()
            fakeApi.setCurrentUser(null)
            socialLocalDataSource.clearAll()
            feedLocalDataSource.clearFeed()
            roomCacheDataSource.clearSessionCache()
            telegramStorageService.clearCache()
            AppLogger.i("User logged out")
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * The server account is deleted first; the session and caches are cleared as logout clears
     * them only after that call succeeds, so a failed request leaves the user signed in.
     */
    override suspend fun deleteAccount(): Result<Unit> = try {
        api.deleteAccount()
        // Logout's own result is returned as is, so a logout Error is reported even though the
        // server account is already gone.
        logout()
    } catch (e: Exception) {
        Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
    }
}
