/*
 * Stores the arguments for one of five screen or sheet render calls and replays them on invoke,
 * choosing the target by kind. The constructor used decides which field holds which type, and
 * invoke casts the fields back per kind. A constructor that does not fit the chosen kind therefore
 * fails only at invoke time, with a ClassCastException. The second invoke argument must be a
 * non-null Integer, because every kind unboxes it.
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.c_2;
import B4.e_2;

import com.weldenia.domain.model.AuthMethod;
import com.weldenia.presentation.settings.SettingsScreenKt;
import com.weldenia.presentation.settings.SettingsViewModel;
import com.weldenia.presentation.upload.SendPhotoScreenKt;
import com.weldenia.presentation.upload.UploadViewModel;
import com.weldenia.presentation.walkie.WalkieTalkieScreenKt;
import com.weldenia.widget.WidgetActionsActivityKt;

import java.util.List;

import w0.m_2;

public final class AccountSheetContent implements e_2 {
    public final Object argument;
    public final int flags;
    public final Object extra;
    public final a_2 onConfirm;
    public final a_2 onCancel;
    public final Object items;
    /**
     * Picks the render call in invoke: 0 to 3 each pick one target, and any other value, negatives
     * included, falls through to the widget actions panel.
     */
    public final int kind;

    /**
     * Fits kinds 0 and 2, where argument is an AuthMethod or a String and items is a List or an
     * UploadViewModel; both targets cast extra back to c_2.
     */
    public AccountSheetContent(Object argument, Object items, a_2 onConfirm, c_2 extra, a_2 onCancel, int flags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.items = items;
        this.onConfirm = onConfirm;
        this.extra = extra;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    /**
     * Always builds kind 3, whose call takes items before argument: new AccountSheetContent(list,
     * "x", cb, ok, cancel, 0) calls renderWalkieLogsSheet(list, "x", cb, ok, cancel, 0, composer,
     * changed).
     */
    public AccountSheetContent(List items, String argument, c_2 extra, a_2 onConfirm, a_2 onCancel, int flags) {
        kind = 3;
        this.items = items;
        this.argument = argument;
        this.extra = extra;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    /**
     * Fits kind 1 and the default branch, which cast argument and items to a_2 and extra to a
     * SettingsViewModel or an a_2 respectively.
     */
    public AccountSheetContent(a_2 onConfirm, a_2 onCancel, a_2 argument, a_2 items, Object extra, int flags, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.argument = argument;
        this.items = items;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                m_2 consumer = (m_2) composerArg;
                return SocialAccountPickerSheetKt.invokeSocialAccountPickerSheet((AuthMethod) argument, (List) items, onConfirm, (c_2) extra, onCancel, flags, consumer, ((Integer) changedArg).intValue());
            case 1:
                m_2 settingsComposer = (m_2) composerArg;
                return SettingsScreenKt.rerenderSettingsScreen(onConfirm, onCancel, (a_2) argument, (a_2) items, (SettingsViewModel) extra, flags, settingsComposer, ((Integer) changedArg).intValue());
            case 2:
                m_2 sendPhotoComposer = (m_2) composerArg;
                return SendPhotoScreenKt.renderSendPhotoScreen((String) argument, (UploadViewModel) items, onConfirm, (c_2) extra, onCancel, flags, sendPhotoComposer, ((Integer) changedArg).intValue());
            case 3:
                m_2 walkieComposer = (m_2) composerArg;
                return WalkieTalkieScreenKt.renderWalkieLogsSheet((List) items, (String) argument, (c_2) extra, onConfirm, onCancel, flags, walkieComposer, ((Integer) changedArg).intValue());
            default:
                m_2 widgetComposer = (m_2) composerArg;
                return WidgetActionsActivityKt.renderWidgetActionsPanel(onConfirm, onCancel, (a_2) argument, (a_2) items, (a_2) extra, flags, widgetComposer, ((Integer) changedArg).intValue());
        }
    }
}
