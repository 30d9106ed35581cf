/*
 * Fetches profiles and posts from the remote API, maps them to domain models and runs their images
 * through PostImageResolver before wrapping them in Result. getUserPosts also writes the enriched
 * posts to the local data source, and observeUserPosts streams that cache, so the flow only
 * changes after a successful fetch. Any exception is turned into Result.Error with a message from
 * ApiErrorParser.
 */
package com.weldenia.data.repository

import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.local.UserPostLocalDataSource
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost
import com.weldenia.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ProfileRepositoryImpl(
    private val api: WeldeniaApi,
    private val userPostLocalDataSource: UserPostLocalDataSource,
    private val postImageResolver: PostImageResolver,
    private val tokenDataStore: TokenDataStore
) : ProfileRepository {

    // Uses the locally stored avatar of the current user if it resolves to a displayable (non tg://) URL.
    private suspend fun mergeWithStoredAvatar(user: User): User {
        // Reads only the first emission of the stored current user; a missing user or null avatar
        // becomes an empty string, which returns the fetched user unchanged.
        val storedAvatar = tokenDataStore.getCurrentUser().first()?.avatarUrl.orEmpty()
        if (storedAvatar.isBlank() || storedAvatar == user.avatarUrl) return user
        val withStored = user.copy(avatarUrl = storedAvatar)
        val resolved = postImageResolver.enrichUser(withStored).avatarUrl
        return if (resolved.isNotBlank() && !resolved.startsWith("tg://")) {
            user.copy(avatarUrl = resolved)
        } else {
            user
        }
    }

    override suspend fun getProfile(userId: String?): Result<User> {
        return try {
            val response = api.getProfile(userId)
            val profile = response.user.toDomain()
            val enriched = postImageResolver.enrichUser(profile)
            // Only a null userId is merged with the stored avatar; profiles fetched by id keep the
            // resolved API avatar.
            val avatarStable = if (userId == null) mergeWithStoredAvatar(enriched) else enriched
            Result.Success(avatarStable)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override suspend fun getUserPosts(userId: String): Result<List<UserPost>> {
        return try {
            // Posts come from the same profile endpoint as getProfile; the user part of the
            // response is not used here.
            val response = api.getProfile(userId)
            val posts = response.posts.map { dto ->
                UserPost(
                    id = dto.id,
                    userId = dto.userId,
                    imageUrl = dto.imageUrl,
                    caption = dto.caption,
                    likeCount = dto.likeCount,
                    createdAt = dto.createdAt,
                    telegramFileId = dto.telegramFileId
                )
            }.map { postImageResolver.enrichUserPost(it) }
            // The cache is written after enrichment, so observers get resolved URLs; on an
            // exception nothing is cached.
            userPostLocalDataSource.cacheUserPosts(userId, posts)
            Result.Success(posts)
        } catch (e: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    override fun observeUserPosts(userId: String): Flow<List<UserPost>> =
        userPostLocalDataSource.observeUserPosts(userId)

}
