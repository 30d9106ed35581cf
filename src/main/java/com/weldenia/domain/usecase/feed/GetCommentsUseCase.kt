/*
 * Fetches the comments of one post from the feed repository and passes its Result of a comment
 * list straight through.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.Comment
import com.weldenia.domain.repository.FeedRepository

class GetCommentsUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(postId: String): Result<List<Comment>> =
        feedRepository.getComments(postId)
}
