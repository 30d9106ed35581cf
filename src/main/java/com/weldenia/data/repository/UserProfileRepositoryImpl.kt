/*
 * Handles profile edits: avatar changes, username changes and username availability checks, each
 * turning any exception into a Result.Error with a message from ApiErrorParser. The
 * avatar-from-URI path compresses the image and may upload it to Telegram storage. It then picks a
 * displayable URL through the image cache and writes that URL to the token store and the Room user
 * cache. Username updates go to the API first and touch local stores only when a current user is
 * stored.
 */
package com.weldenia.data.repository

import android.net.Uri
import com.weldenia.BuildConfig
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.ImageCompressor
import com.weldenia.core.utils.Result
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AvatarUpdateRequestDto
import com.weldenia.data.remote.dto.UsernameUpdateRequestDto
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.domain.model.User
import com.weldenia.domain.repository.UserProfileRepository
import kotlinx.coroutines.flow.first

class UserProfileRepositoryImpl(
    private val tokenDataStore: TokenDataStore,
    private val imageCompressor: ImageCompressor,
    private val telegramStorageService: TelegramStorageService,
    private val imageCacheManager: ImageCacheManager,
    private val api: WeldeniaApi,
    private val roomCacheDataSource: RoomCacheDataSource,
) : UserProfileRepository {

    /**
     * Stores the given URL only in the token store, with no API call, and returns it unchanged on
     * success.
     */
    override suspend fun updateAvatar(avatarUrl: String): Result<String> {
        return try {
            tokenDataStore.updateAvatar(avatarUrl)
            Result.Success(avatarUrl)
        } catch (e: Exception) {
            Result.Error(
                message = ApiErrorParser.parse(WeldeniaApplication.appContext, e),
                cause = e,
            )
        }
    }

    override suspend fun updateAvatarFromUri(uri: String): Result<String> {
        return try {
            // Scales the image to fit within 800x800 at quality 88; a failure here throws and
            // becomes a Result.Error.
            val compressedFile = imageCompressor.compress(
                source = Uri.parse(uri),
                maxWidth = 800,
                maxHeight = 800,
                quality = 88,
            )
            // A failed upload falls back to the local file.
            val telegramFileId = runCatching {
                // Upload happens only when the build flag is on and the service reports it is
                // configured; otherwise telegramFileId is null, as it also is when the upload
                // throws.
                if (BuildConfig.USE_TELEGRAM_STORAGE && telegramStorageService.isConfigured()) {
                    telegramStorageService.uploadPhoto(compressedFile, "avatar")
                } else {
                    null
                }
            }.getOrNull()
            // With no file id, the compressed file's URI is used as is; otherwise the image cache
            // is asked for a cached copy, with that URI as fallback.
            val localCacheUri = if (telegramFileId.isNullOrBlank()) {
                compressedFile.toURI().toString()
            } else {
                imageCacheManager.ensureCached(
                    telegramFileId = telegramFileId,
                    fallbackUrl = compressedFile.toURI().toString(),
                )
            }

            // Mock builds and missing file ids skip the server. A failing API call falls back to
            // localCacheUri, and so does a blank result at each later step, so resolvedAvatar is
            // the local URI whenever a remote step gives nothing.
            val resolvedAvatar = if (BuildConfig.USE_MOCK_API || telegramFileId.isNullOrBlank()) {
                localCacheUri
            } else {
                val avatarUrl = runCatching {
                    api.updateAvatar(AvatarUpdateRequestDto(telegramFileId)).avatarUrl
                }.getOrDefault(localCacheUri)
                imageCacheManager.resolveDisplayUrl(
                    telegramFileId = telegramFileId,
                    fallbackUrl = avatarUrl.ifBlank { localCacheUri },
                ).ifBlank { localCacheUri }
            }
            tokenDataStore.updateAvatar(resolvedAvatar)
            // The cached User copies every field of the stored user except avatarUrl; if no user
            // is stored, only the token store has been updated.
            tokenDataStore.getCurrentUser().first()?.let { user ->
                roomCacheDataSource.cacheUsers(
                    listOf(
                        User(
                            id = user.id,
                            username = user.username,
                            email = user.email,
                            avatarUrl = resolvedAvatar,
                            bio = user.bio,
                            postsCount = user.postsCount,
                            followersCount = user.followersCount,
                            followingCount = user.followingCount,
                        ),
                    ),
                )
            }
            Result.Success(resolvedAvatar)
        } catch (e: Exception) {
            Result.Error(
                message = ApiErrorParser.parse(WeldeniaApplication.appContext, e),
                cause = e,
            )
        }
    }

    override suspend fun updateUsername(username: String): Result<User> {
        return try {
            // The server call comes first, so if it throws, no local store changes.
            val response = api.updateUsername(UsernameUpdateRequestDto(username))
            val user = User(
                id = response.user.id,
                username = response.user.username,
                email = response.user.email,
                avatarUrl = response.user.avatarUrl,
                bio = response.user.bio,
                postsCount = response.user.postsCount,
                followersCount = response.user.followersCount,
                followingCount = response.user.followingCount,
            )
            // Local stores are updated only when a current user exists, but the User built from
            // the response is returned either way.
            tokenDataStore.getCurrentUser().first()?.let {
                tokenDataStore.updateUsername(user.username)
                roomCacheDataSource.cacheUsers(listOf(user))
            }
            Result.Success(user)
        } catch (e: Exception) {
            Result.Error(
                message = ApiErrorParser.parse(WeldeniaApplication.appContext, e),
                cause = e,
            )
        }
    }

    override suspend fun checkUsernameAvailability(username: String): Result<Boolean> {
        return try {
            // Returns the server's available flag directly, with no local caching.
            Result.Success(api.checkUsername(username).available)
        } catch (e: Exception) {
            Result.Error(
                message = ApiErrorParser.parse(WeldeniaApplication.appContext, e),
                cause = e,
            )
        }
    }
}
