/*
 * Caches a user's posts in the local database through UserPostDao and streams them back as domain
 * UserPost objects. cacheUserPosts replaces that user's cached set, and observeUserPosts converts
 * each emitted entity list to domain models.
 */
package com.weldenia.data.local

import com.weldenia.core.database.dao.UserPostDao
import com.weldenia.core.database.entity.UserPostEntity
import com.weldenia.data.mapper.toDomain
import com.weldenia.domain.model.UserPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPostLocalDataSource(
    private val userPostDao: UserPostDao
) {
    suspend fun cacheUserPosts(userId: String, posts: List<UserPost>) {
        // Clearing first drops posts missing from the new list; an empty list leaves the user with
        // no cached posts.
        userPostDao.clearUserPosts(userId)
        userPostDao.insertPosts(
            posts.map { p ->
                UserPostEntity(
                    id = p.id,
                    userId = p.userId,
                    imageUrl = p.imageUrl,
                    telegramFileId = p.telegramFileId,
                    caption = p.caption,
                    likeCount = p.likeCount,
                    createdAt = p.createdAt
                )
            }
        )
    }

    fun observeUserPosts(userId: String): Flow<List<UserPost>> =
        userPostDao.observeUserPosts(userId).map { list -> list.map { it.toDomain() } }
}
