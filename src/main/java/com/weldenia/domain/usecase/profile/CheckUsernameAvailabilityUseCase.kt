/*
 * Asks the user profile repository whether a username is available and returns its Result of a
 * Boolean unchanged.
 */
package com.weldenia.domain.usecase.profile

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.UserProfileRepository

class CheckUsernameAvailabilityUseCase(
    private val userProfileRepository: UserProfileRepository,
) {
    suspend operator fun invoke(username: String): Result<Boolean> =
        userProfileRepository.checkUsernameAvailability(username)
}
