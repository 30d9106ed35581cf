/*
 * Defers a call to one of ten screen-level functions across the feed, friends, profile, upload and
 * widget screens, with kind choosing the function. Each instance holds up to three captured values
 * in first, second and callback, plus the changed flags. invoke casts them to the types the chosen
 * function takes and appends the composer and force arguments. The constructors differ in the
 * order their parameters land in those fields, so the constructor used must match what the
 * selected branch reads.
 */
package com.weldenia.presentation.feed;

import B4.e_2;

import I0.q_2;

import com.weldenia.domain.model.FeedPost;
import com.weldenia.presentation.friends.AddFriendsViewModel;
import com.weldenia.presentation.friends.FriendsScreensKt;
import com.weldenia.presentation.profile.AvatarPickerBottomSheetKt;
import com.weldenia.presentation.upload.CameraScreenKt;
import com.weldenia.presentation.upload.CameraSubScreensKt;
import com.weldenia.presentation.upload.UploadViewModel;
import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetsViewModel;

import w0.m_2;

// Recomposition callback shared by several screens; kind selects the target.
public final class ScreenRouteLambda implements e_2 {
    public final int kind;
    /**
     * Declared as o4.c_2, but every branch casts it to B4.a_2 or B4.c_2 before use, so the stored
     * value must satisfy the cast of the branch its kind selects.
     */
    public final o4.c_2 callback;
    public final Object second;
    public final Object first;
    /**
     * Passed unchanged as the same-named argument of every target.
     */
    public final int changed;

    /**
     * Maps its parameters to callback, second and first in that order. For kind 2, for example,
     * callback and second get the two B4.a_2 values and first gets the view model, matching what
     * that branch reads.
     */
    public ScreenRouteLambda(B4.a_2 callback, B4.a_2 second, Object first, int changed, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    // Always forwards to the note screen.
    public ScreenRouteLambda(B4.a_2 callback, B4.c_2 first, UploadViewModel second, int changed) {
        this.kind = 7;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fills first, second, then callback. This suits branches such as kinds 1 and 6, which read
     * first and second as data and callback as B4.a_2.
     */
    public ScreenRouteLambda(Object first, Object second, B4.a_2 callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fills first, callback, second. It is the only constructor whose callback parameter is not
     * typed B4.a_2.
     */
    public ScreenRouteLambda(Object first, o4.c_2 callback, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Every branch casts composer to m_2 and force to Integer, and a mismatched captured value
        // fails with ClassCastException only when this runs. Kinds 0 to 8 are explicit. Any other
        // value, including negatives, reaches the widget manage screen.
        switch (this.kind) {
            case 0:
                m_2 castComposer = (m_2) composer;
                return FeedScreensKt.invokeFeedPostItem((FeedPost) this.first, (B4.a_2) this.callback, (B4.a_2) this.second, this.changed, castComposer, (Integer) force);
            case 1:
                return MomentsScreenKt.momentImage((FeedPost) this.first, (q_2) this.second, (B4.a_2) this.callback, this.changed, (m_2) composer, (Integer) force);
            case 2:
                return FriendsScreensKt.renderAddFriendsScreen((B4.a_2) this.callback, (B4.a_2) this.second, (AddFriendsViewModel) this.first, this.changed, (m_2) composer, (Integer) force);
            case 3:
                return AvatarPickerBottomSheetKt.avatarPickerOptionEntry((e_2) this.first, (String) this.second, (B4.a_2) this.callback, this.changed, (m_2) composer, (Integer) force);
            case 4:
                return AvatarPickerBottomSheetKt.avatarPickerBottomSheetEntry((B4.a_2) this.callback, (B4.a_2) this.second, (B4.a_2) this.first, this.changed, (m_2) composer, (Integer) force);
            case 5:
                return CameraScreenKt.showCameraScreen((B4.c_2) this.first, (B4.c_2) this.callback, (UploadViewModel) this.second, this.changed, (m_2) composer, (Integer) force);
            case 6:
                return CameraSubScreensKt.invokeStatusChip((String) this.first, (String) this.second, (B4.a_2) this.callback, this.changed, (m_2) composer, (Integer) force);
            case 7:
                // Reads the fields the kind 7 constructor fills: callback, first as B4.c_2, and
                // second as the upload view model.
                return CameraSubScreensKt.invokeNoteScreen((B4.a_2) this.callback, (B4.c_2) this.first, (UploadViewModel) this.second, this.changed, (m_2) composer, (Integer) force);
            case 8:
                return WidgetScreensKt.recomposeWidgetHelpScreen((B4.a_2) this.callback, (B4.a_2) this.second, (WidgetsViewModel) this.first, this.changed, (m_2) composer, (Integer) force);
            default:
                return WidgetScreensKt.recomposeWidgetManageScreen((String) this.first, (B4.a_2) this.callback, (WidgetsViewModel) this.second, this.changed, (m_2) composer, (Integer) force);
        }
    }
}
