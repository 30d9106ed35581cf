/*
 * Adds a text comment to the post with the given id through the feed repository, returning its
 * Result of a Comment unchanged.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Comment
import com.weldenia.domain.repository.FeedRepository

class AddCommentUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(postId: String, text: String): Result<Comment> =
        feedRepository.addComment(postId, text)
}
