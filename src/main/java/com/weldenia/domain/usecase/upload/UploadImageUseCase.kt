/*
 * Forwards an image upload to UploadRepository after normalising the caption and the recipients.
 */
package com.weldenia.domain.usecase.upload

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.UploadProgress
import com.weldenia.domain.repository.UploadRepository
import java.io.File

/**
 * Recipients are turned into a Set, so an id repeated in the input reaches the repository once.
 * onProgress defaults to a no-op.
 */
class UploadImageUseCase(private val uploadRepository: UploadRepository) {
    /**
     * A null caption is sent as empty; the recipients become the post's tags.
     */
    suspend operator fun invoke(
        file: File,
        caption: String?,
        recipientIds: Collection<String> = emptyList(),
        onProgress: (UploadProgress) -> Unit = {}
    ): Result<FeedPost> =
        uploadRepository.uploadImage(file, caption ?: "", recipientIds.toSet(), onProgress)
}
