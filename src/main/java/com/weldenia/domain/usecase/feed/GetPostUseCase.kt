/*
 * Loads a single feed post by id through the feed repository and returns the repository's Result
 * without change.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.repository.FeedRepository

class GetPostUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(postId: String): Result<FeedPost> =
        feedRepository.getPost(postId)
}
