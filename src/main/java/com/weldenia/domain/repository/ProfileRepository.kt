package com.weldenia.domain.repository

import P4.h_2
import com.weldenia.core.utils.Result
import com.weldenia.domain.model.User
import com.weldenia.domain.model.UserPost

interface ProfileRepository {
    /**
     * userId may be omitted and then is null; the post lookups require one.
     */
    suspend fun getProfile(userId: String? = null): Result<User>
    suspend fun getUserPosts(userId: String): Result<List<UserPost>>
    fun observeUserPosts(userId: String): h_2
}
