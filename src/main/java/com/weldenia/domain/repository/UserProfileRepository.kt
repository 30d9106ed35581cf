/*
 * Profile edits as suspend calls that return a Result. Both avatar calls succeed with a String,
 * and updateAvatarFromUri takes a URI string instead of an avatar value.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.User

interface UserProfileRepository {
    suspend fun updateUsername(username: String): Result<User>

    suspend fun updateAvatarFromUri(uri: String): Result<String>

    suspend fun checkUsernameAvailability(username: String): Result<Boolean>

    suspend fun updateAvatar(avatar: String): Result<String>
}
