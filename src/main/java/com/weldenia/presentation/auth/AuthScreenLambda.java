/*
 * Packs one of seven composable calls into a single two-argument function taking a Composer and a
 * boxed int. Constructors store up to four untyped arguments in the slots first to fourth, plus
 * two ints and a selector. invoke() switches on the selector, casts each slot to the type its
 * target expects and forwards the call, returning the result. Slots are not checked when stored,
 * so a mismatch only shows up as a ClassCastException inside invoke().
 */
package com.weldenia.presentation.auth;

import B4.a_2;
import B4.c_2;

import P4.h_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.weldenia.core.utils.PlatformActions;
import com.weldenia.presentation.common.CollectUiEventsKt;
import com.weldenia.presentation.editor.EditorScreenKt;
import com.weldenia.presentation.editor.EditorViewModel;
import com.weldenia.presentation.feed.MomentsScreenKt;
import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetsViewModel;

import kotlin.jvm.functions.Function2;

import s0.c2_2;

public final class AuthScreenLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int lambdaId;
    /**
     * The type each slot holds depends on lambdaId. Which slot feeds which parameter is fixed per
     * branch below, not by slot position alone.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaults;

    /**
     * General form: the caller must put each argument in the slot its branch reads, with the
     * selector last. For selector 5, first and second hold the two a_2 values, third the
     * WidgetsViewModel and fourth the String.
     */
    public AuthScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes selector 3 and stores the a_2 argument in first, not in the slot matching its
     * parameter position. This is because branch 3 reads the String from second, the c_2 from
     * third and the a_2 from first.
     */
    public AuthScreenLambda(String str, c_2 callback, a_2 action, EditorViewModel editorViewModel, int i, int i2) {
        this.lambdaId = 3;
        this.second = str;
        this.third = callback;
        this.first = action;
        this.fourth = editorViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes selector 4. The three strings go to second, third and fourth in order and the a_2 goes
     * to first, matching how branch 4 passes them to EmptyStateWithHeaderTitle.
     */
    public AuthScreenLambda(String str, String str2, String str3, a_2 action, int i, int i2) {
        this.lambdaId = 4;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.first = action;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In every branch, changed, defaults, the Composer and the boxed int pass through
        // unchanged. Only the casts and order of the four slots differ.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AuthScreensKt.LoginScreen((a_2) this.first, (a_2) this.second, (a_2) this.third, (LoginViewModel) this.fourth, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AuthScreensKt.RegisterScreen((a_2) this.first, (a_2) this.second, (a_2) this.third, (RegisterViewModel) this.fourth, this.changed, this.defaults, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return CollectUiEventsKt.CollectUiEvents((h_2) this.first, (c2_2) this.second, (c_2) this.third, (PlatformActions) this.fourth, this.changed, this.defaults, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return EditorScreenKt.EditorScreen((String) this.second, (c_2) this.third, (a_2) this.first, (EditorViewModel) this.fourth, this.changed, this.defaults, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return MomentsScreenKt.EmptyStateWithHeaderTitle((String) this.second, (String) this.third, (String) this.fourth, (a_2) this.first, this.changed, this.defaults, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return WidgetScreensKt.WidgetAddScreen((a_2) this.first, (a_2) this.second, (WidgetsViewModel) this.third, (String) this.fourth, this.changed, this.defaults, composer6, intValue6);
            // Reached for selector 6 and for any value outside 0 to 5. It expects strings in first
            // to third and a Modifier in fourth.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return WidgetScreensKt.WidgetPhotoPreview((String) this.first, (String) this.second, (String) this.third, (Modifier) this.fourth, this.changed, this.defaults, composer7, intValue7);
        }
    }
}
