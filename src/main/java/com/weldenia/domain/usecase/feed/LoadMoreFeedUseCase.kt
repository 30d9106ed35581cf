/*
 * Requests the feed page with the given number from the feed repository and returns its Result
 * unchanged.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPage
import com.weldenia.domain.repository.FeedRepository

class LoadMoreFeedUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(page: Int): Result<FeedPage> =
        feedRepository.loadMoreFeed(page)
}
