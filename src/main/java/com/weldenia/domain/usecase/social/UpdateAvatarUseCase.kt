package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.UserProfileRepository

class UpdateAvatarUseCase(private val repo: UserProfileRepository) {
    /**
     * Sets an avatar that is already uploaded; success carries the avatar URL.
     */
    suspend operator fun invoke(avatarUrl: String): Result<String> = repo.updateAvatar(avatarUrl)

    /**
     * Uploads the picked image (a content or file URI as a string) and sets it as the avatar.
     */
    suspend fun fromUri(uri: String): Result<String> = repo.updateAvatarFromUri(uri)
}
