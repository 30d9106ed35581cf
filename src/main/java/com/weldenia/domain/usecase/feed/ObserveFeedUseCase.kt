/*
 * Returns the feed repository's observeFeed stream to callers as it is.
 */
package com.weldenia.domain.usecase.feed

import com.weldenia.domain.repository.FeedRepository

class ObserveFeedUseCase(private val feedRepository: FeedRepository) {
    operator fun invoke() = feedRepository.observeFeed()
}
