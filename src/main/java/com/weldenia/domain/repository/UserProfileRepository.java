package com.weldenia.domain.repository;

import com.weldenia.core.utils.Result;
import com.weldenia.domain.model.User;

import s4.Continuation;

public interface UserProfileRepository {
    Object updateUsername(String username, Continuation<? super Result<User>> continuation);

    /**
     * Both avatar updates yield a String in Result; this one takes a URI as a string.
     */
    Object updateAvatarFromUri(String uri, Continuation<? super Result<String>> continuation);

    Object checkUsernameAvailability(String username, Continuation<? super Result<Boolean>> continuation);

    Object updateAvatar(String avatar, Continuation<? super Result<String>> continuation);
}
