/*
 * Takes an image file, caption and tags (empty by default), passes UploadProgress values to
 * onProgress and yields a FeedPost inside a Result.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.UploadProgress
import java.io.File

interface UploadRepository {
    suspend fun uploadImage(
        imageFile: File,
        caption: String,
        tags: Set<String> = emptySet(),
        onProgress: (UploadProgress) -> Unit
    ): Result<FeedPost>
}
