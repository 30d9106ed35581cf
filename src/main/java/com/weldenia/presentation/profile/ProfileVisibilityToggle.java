/*
 * Adapts a one-argument callback taking a Boolean into a call to
 * ProfileScreenKt.onCameraCaptureResult with the captured X_2 value and view model.
 */
package com.weldenia.presentation.profile;

import B4.c_2;

import w0.X_2;

public final class ProfileVisibilityToggle implements c_2 {
    public final X_2 state;
    public final ProfileViewModel viewModel;

    public ProfileVisibilityToggle(ProfileViewModel viewModel, X_2 state) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing.
        boolean flag = (Boolean) obj;
        return ProfileScreenKt.onCameraCaptureResult(state, viewModel, flag);
    }
}
