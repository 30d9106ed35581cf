package com.weldenia.domain.repository;

import P4.Flow;

import com.weldenia.core.utils.Result;
import com.weldenia.domain.model.AuthMethod;
import com.weldenia.domain.model.AuthSession;

import o4.Unit;

import s4.Continuation;

/**
 * login, register and loginWithGoogle all wrap their AuthSession in Result, so callers check it
 * for failure.
 */
public interface AuthRepository {
    Object login(String email, String password, Continuation<? super Result<AuthSession>> continuation);

    Object register(String email, String password, String username, Continuation<? super Result<AuthSession>> continuation);

    Object loginWithGoogle(String idToken, String email, String displayName, String photoUrl, AuthMethod authMethod, Continuation<? super Result<AuthSession>> continuation);

    /**
     * isLoggedIn and getCurrentUser return Flow streams rather than one-shot results.
     */
    Flow isLoggedIn();

    Object logout(Continuation<? super Result<Unit>> continuation);

    /**
     * getStoredToken yields a bare String, not a Result like the other calls.
     */
    Object getStoredToken(Continuation<? super String> continuation);

    Object deleteAccount(Continuation<? super Result<Unit>> continuation);

    Flow getCurrentUser();
}
