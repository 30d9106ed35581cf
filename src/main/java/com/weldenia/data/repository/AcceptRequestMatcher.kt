/*
 * Predicate matching a friend request only when its id equals the given requestId.
 */
package com.weldenia.data.repository

import com.weldenia.domain.model.FriendRequest

internal class AcceptRequestMatcher(private val requestId: String) : (FriendRequest) -> Boolean {
    override fun invoke(request: FriendRequest): Boolean = request.id == requestId
}
