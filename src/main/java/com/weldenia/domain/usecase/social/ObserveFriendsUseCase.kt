/*
 * Returns the friends repository's observeFriends stream to callers unchanged.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.FriendsRepository

class ObserveFriendsUseCase(private val repo: FriendsRepository) {
    operator fun invoke() = repo.observeFriends()
}
