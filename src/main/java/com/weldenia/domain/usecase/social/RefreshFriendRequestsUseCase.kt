/*
 * Asks the friends repository to refresh friend requests; the block body of invoke discards any
 * value that call returns.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.FriendsRepository

class RefreshFriendRequestsUseCase(private val repo: FriendsRepository) {
    suspend operator fun invoke() {
        repo.refreshFriendRequests()
    }
}
