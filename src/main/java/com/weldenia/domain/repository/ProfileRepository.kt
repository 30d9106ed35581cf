/*
 * Reads profile data: getProfile's userId defaults to null, and a user's posts come either once as
 * a Result or as an ongoing Flow.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    suspend fun getProfile(userId: String? = null): Result<User>
    suspend fun getUserPosts(userId: String): Result<List<UserPost>>
    fun observeUserPosts(userId: String): Flow<List<UserPost>>
}
