/*
 * Runs one of two FriendsScreensKt helpers later through B4.a_2's invoke: kind 0 passes target as
 * a d.f_2 to requestContactsPermission, and any other kind passes it as a B4.a_2 to invokeAction.
 */
package com.weldenia.presentation.friends;

public final class FriendsActionThunk implements B4.a_2 {
    public final int kind;
    public final Object target;

    public FriendsActionThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FriendsScreensKt.requestContactsPermission((d.f_2) this.target);
            default:
                return FriendsScreensKt.invokeAction((B4.a_2) this.target);
        }
    }
}
