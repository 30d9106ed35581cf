/*
 * Changes the username through the user profile repository and returns its Result holding the
 * User, unchanged.
 */
package com.weldenia.domain.usecase.profile

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.User
import com.weldenia.domain.repository.UserProfileRepository

class UpdateUsernameUseCase(
    private val userProfileRepository: UserProfileRepository,
) {
    suspend operator fun invoke(username: String): Result<User> =
        userProfileRepository.updateUsername(username)
}
