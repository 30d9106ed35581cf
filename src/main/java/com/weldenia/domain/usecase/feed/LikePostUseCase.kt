/*
 * Likes a post by id through the feed repository and returns its Result, which carries a FeedPost.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.repository.FeedRepository

class LikePostUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(postId: String): Result<FeedPost> =
        feedRepository.likePost(postId)
}
