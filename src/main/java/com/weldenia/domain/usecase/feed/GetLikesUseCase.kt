/*
 * Fetches the likes of one post from the feed repository and returns its Result of PostLike
 * entries unchanged.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.PostLike
import com.weldenia.domain.repository.FeedRepository

class GetLikesUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(postId: String): Result<List<PostLike>> =
        feedRepository.getLikes(postId)
}
