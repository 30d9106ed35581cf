/*
 * Routes a single callback argument to a FriendsScreensKt handler. Kind 0 treats it as a Boolean
 * for onPermissionResult on a ContactsViewModel, and any other kind treats it as a j0.Y_2 for
 * onKeyboardSearch on an AddFriendsViewModel.
 */
package com.weldenia.presentation.friends;

import androidx.lifecycle.ViewModel;

import j0.Y_2;

public final class ViewModelInvoker implements B4.c_2 {
    public final int kind;
    public final ViewModel viewModel;

    public ViewModelInvoker(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Because of unboxing, a null argument throws a NullPointerException here.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return FriendsScreensKt.onPermissionResult((ContactsViewModel) this.viewModel, booleanValue);
            default:
                Y_2 keyboardActionScope = (Y_2) obj;
                return FriendsScreensKt.onKeyboardSearch((AddFriendsViewModel) this.viewModel, keyboardActionScope);
        }
    }
}
