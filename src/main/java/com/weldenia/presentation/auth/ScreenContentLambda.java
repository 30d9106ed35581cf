/*
 * Pairs one value with one callback and a flags value, and on invoke passes them to one of ten
 * render calls picked by kind. The value is cast to a different type for each kind. The callback
 * is stored as o4.c_2 and cast to a_2 for kinds 0 and 4 to 8, and to c_2 for kinds 1 to 3. The
 * kind must match what the constructor received, or invoke throws ClassCastException.
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.c_2;
import B4.e_2;

import V0.f_2;

import androidx.lifecycle.f0_2;

import com.weldenia.core.auth.SocialAccountOption;
import com.weldenia.presentation.components.WeldeniaBottomBarKt;
import com.weldenia.presentation.editor.EditorPanelsKt;
import com.weldenia.presentation.editor.EditorScreenKt;
import com.weldenia.presentation.editor.EditorTool;
import com.weldenia.presentation.friends.ContactItem;
import com.weldenia.presentation.friends.ContactsViewModel;
import com.weldenia.presentation.friends.FriendsScreensKt;
import com.weldenia.presentation.post.PostDetailScreenKt;
import com.weldenia.presentation.post.PostDetailViewModel;
import com.weldenia.presentation.profile.ProfileScreenKt;
import com.weldenia.presentation.profile.ProfileViewModel;
import com.weldenia.presentation.settings.SettingsPickerScreensKt;
import com.weldenia.presentation.settings.SettingsViewModel;
import com.weldenia.widget.WidgetActionsActivityKt;

import java.util.List;

import w0.m_2;

public final class ScreenContentLambda implements e_2 {
    public final o4.c_2 onAction;
    public final Object value;
    public final int flags;
    public final int kind;

    public ScreenContentLambda(Object value, o4.c_2 onAction, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.onAction = onAction;
        this.flags = flags;
    }

    /**
     * Puts owner in the shared value field, so the cast that invoke applies to it is the one of
     * whatever kind is passed here.
     */
    public ScreenContentLambda(a_2 onAction, f0_2 owner, int flags, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        value = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 consumer = (m_2) composerArg;
        // Both casts happen before dispatch, so a null second argument throws NullPointerException
        // for every kind.
        int i = ((Integer) changedArg).intValue();

        switch (kind) {
            case 0:
                return SocialAccountPickerSheetKt.invokeSocialAccountRow((SocialAccountOption) value, (a_2) onAction, flags, consumer, i);
            case 1:
                return WeldeniaBottomBarKt.reinvokeBottomBar((String) value, (c_2) onAction, flags, consumer, i);
            case 2:
                return EditorPanelsKt.invokeStickerPickerGrid((List) value, (c_2) onAction, flags, consumer, i);
            case 3:
                return EditorScreenKt.renderEditorToolbar((EditorTool) value, (c_2) onAction, flags, consumer, i);
            case 4:
                return FriendsScreensKt.renderContactRow((ContactItem) value, (a_2) onAction, flags, consumer, i);
            // From kind 5 on, the callback is passed before the value, the reverse of kinds 0 to
            // 4.
            case 5:
                return FriendsScreensKt.renderContactsScreen((a_2) onAction, (ContactsViewModel) value, flags, consumer, i);
            case 6:
                return PostDetailScreenKt.postDetailScreen((a_2) onAction, (PostDetailViewModel) value, flags, consumer, i);
            case 7:
                return ProfileScreenKt.recomposeProfileScreen((a_2) onAction, (ProfileViewModel) value, flags, consumer, i);
            case 8:
                return SettingsPickerScreensKt.appearanceScreenRecompose((a_2) onAction, (SettingsViewModel) value, flags, consumer, i);
            // Any kind outside 0 to 8 casts value to V0.f_2 for the widget actions sheet.
            default:
                return WidgetActionsActivityKt.renderWidgetActionsSheet((f_2) value, (a_2) onAction, flags, consumer, i);
        }
    }
}
