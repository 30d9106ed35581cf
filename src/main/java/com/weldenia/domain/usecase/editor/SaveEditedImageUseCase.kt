/*
 * Hands an edited image file and its caption to the editor repository and returns that
 * repository's Result holding a FeedPost, unchanged.
 */
package com.weldenia.domain.usecase.editor

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.repository.EditorRepository
import java.io.File

class SaveEditedImageUseCase(private val editorRepository: EditorRepository) {
    suspend operator fun invoke(file: File, caption: String): Result<FeedPost> =
        editorRepository.saveEditedImage(file, caption)
}
