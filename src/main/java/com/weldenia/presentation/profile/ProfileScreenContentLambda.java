/*
 * Captures the current user, the profile view model, an Android Context and two X_2 values. When
 * invoked with a single r_2 argument, it hands all of them to ProfileScreenKt.buildProfileContent
 * and returns that result.
 */
package com.weldenia.presentation.profile;

import B4.c_2;

import android.content.Context;

import c0.r_2;

import com.weldenia.domain.model.User;

import w0.X_2;

public final class ProfileScreenContentLambda implements c_2 {
    public final User user;
    public final ProfileViewModel viewModel;
    public final Context context;
    public final X_2 firstState;
    public final X_2 secondState;

    public ProfileScreenContentLambda(User user, ProfileViewModel viewModel, Context context, X_2 firstState, X_2 secondState) {
        this.user = user;
        this.viewModel = viewModel;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an r_2 instance; it goes last in the call, after the five captured
        // values in constructor order.
        r_2 lazyListScope = (r_2) obj;
        Context context = this.context;
        X_2 state = firstState;
        return ProfileScreenKt.buildProfileContent(user, viewModel, context, state, secondState, lazyListScope);
    }
}
