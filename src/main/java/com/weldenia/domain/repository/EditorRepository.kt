/*
 * Saves an edited image file with a caption and yields the resulting FeedPost.
 */
package com.weldenia.domain.repository

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import java.io.File

interface EditorRepository {
    suspend fun saveEditedImage(file: File, caption: String): Result<FeedPost>
}
