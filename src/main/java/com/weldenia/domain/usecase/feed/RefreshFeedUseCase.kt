/*
 * Refreshes the feed through the feed repository; a call with no page argument asks for page 0 and
 * returns a Result of a FeedPage.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.FeedPage
import com.weldenia.domain.repository.FeedRepository

class RefreshFeedUseCase(private val feedRepository: FeedRepository) {
    suspend operator fun invoke(page: Int = 0): Result<FeedPage> =
        feedRepository.refreshFeed(page)
}
