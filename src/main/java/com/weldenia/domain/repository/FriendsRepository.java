package com.weldenia.domain.repository;

import P4.Flow;

import com.weldenia.core.utils.Result;
import com.weldenia.domain.model.Friend;
import com.weldenia.domain.model.FriendRequest;

import o4.Unit;

import s4.Continuation;

public interface FriendsRepository {
    /**
     * The three observe methods return streams, and refreshFriendRequests completes with Unit
     * rather than Result.
     */
    Flow observeFriends();

    Flow observeIncomingRequests();

    Flow observeOutgoingRequests();

    Object refreshFriendRequests(Continuation<? super Unit> continuation);

    Object getInviteCode(Continuation<? super String> continuation);

    /**
     * Both code-based calls take the same code string: one yields a FriendRequest, the other a
     * Friend directly.
     */
    Object sendFriendRequestByCode(String code, Continuation<? super Result<FriendRequest>> continuation);

    Object acceptFriendRequest(String requestId, Continuation<? super Result<Friend>> continuation);

    Object rejectFriendRequest(String requestId, Continuation<? super Result<Unit>> continuation);

    Object cancelOutgoingRequest(String requestId, Continuation<? super Result<Unit>> continuation);

    Object addFriendByCode(String code, Continuation<? super Result<Friend>> continuation);

    Object pokeFriend(String friendId, Continuation<? super Result<String>> continuation);

    Object removeFriend(String friendId, Continuation<? super Result<Unit>> continuation);
}
