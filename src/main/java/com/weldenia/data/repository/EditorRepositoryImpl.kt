/*
 * Saves an edited image by handing it and its caption to the upload repository's image upload and
 * returning that call's Result unchanged.
 */
package com.weldenia.data.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.UploadProgress
import com.weldenia.domain.repository.EditorRepository
import com.weldenia.domain.repository.UploadRepository
import java.io.File

class EditorRepositoryImpl(
    private val uploadRepository: UploadRepository
) : EditorRepository {

    override suspend fun saveEditedImage(imageFile: File, caption: String): Result<FeedPost> {
        // Reuse UploadRepository
        return uploadRepository.uploadImage(
            imageFile = imageFile,
            caption = caption,
            onProgress = { _: UploadProgress -> }
        )
    }
}
