/*
 * Packs four untyped arguments and a kind so that a screen call can run later through B4.a_2's
 * invoke. Kind 0 calls FriendsScreensKt.scrollToSection, kind 1 calls
 * ProfileScreenKt.onGalleryClick, and any other value calls WidgetScreensKt.pinAllFriendsWidget.
 */
package com.weldenia.presentation.friends;

import android.content.Context;

import c0.z_2;

import com.weldenia.presentation.profile.ProfileScreenKt;
import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetsViewModel;

import w0.X_2;

public final class DeferredScreenCall implements B4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredScreenCall(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // The four fields are cast only here, so the constructor accepts arguments whose types do
        // not fit the chosen kind, and they fail with a ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                return FriendsScreensKt.scrollToSection((ContactsViewModel) this.first, (String) this.second, (R4.c_2) this.third, (z_2) this.fourth);
            case 1:
                return ProfileScreenKt.onGalleryClick((Context) this.first, (d.f_2) this.second, (d.f_2) this.third, (X_2) this.fourth);
            default:
                return WidgetScreensKt.pinAllFriendsWidget((WidgetsViewModel) this.first, (B4.a_2) this.second, (X_2) this.third, (X_2) this.fourth);
        }
    }
}
