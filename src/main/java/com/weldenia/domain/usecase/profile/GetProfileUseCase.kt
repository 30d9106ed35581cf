/*
 * Fetches a user profile from the profile repository; userId defaults to null, and a null value
 * goes to the repository as null.
 */
package com.weldenia.domain.usecase.profile

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.User
import com.weldenia.domain.repository.ProfileRepository

class GetProfileUseCase(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(userId: String? = null): Result<User> =
        profileRepository.getProfile(userId)
}
