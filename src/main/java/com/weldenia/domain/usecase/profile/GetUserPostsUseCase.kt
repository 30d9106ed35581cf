/*
 * Reaches a user's posts through the profile repository in two ways: invoke fetches them once as a
 * Result, and observe returns the repository's observeUserPosts stream.
 */
package com.weldenia.domain.usecase.profile

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.UserPost
import com.weldenia.domain.repository.ProfileRepository

class GetUserPostsUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(userId: String): Result<List<UserPost>> =
        profileRepository.getUserPosts(userId)

    fun observe(userId: String) =
        profileRepository.observeUserPosts(userId)
}
