/*
 * Packs four captured values and a case number into one two-argument e_2 callback that serves two
 * kinds of row. invoke casts its first argument to m_2, unboxes the second as an Integer, and
 * forwards both after the captured values to the function chosen by caseIndex.
 */
package com.weldenia.presentation.walkie;

import B4.a_2;
import B4.e_2;

import com.weldenia.domain.model.Friend;
import com.weldenia.presentation.widgets.WidgetSizeSelectorKt;
import com.weldenia.widget.WidgetSizePresets;

import w0.m_2;

public final /* synthetic */ class WalkieTalkieContentLambda implements e_2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Object actions;
    public final /* synthetic */ boolean Active;
    public final /* synthetic */ a_2 actionType;
    public final /* synthetic */ int Channel;

    public /* synthetic */ WalkieTalkieContentLambda(Object obj, boolean z, a_2 actionCallback, int i, int i2) {
        this.caseIndex = i2;
        this.actions = obj;
        this.Active = z;
        this.actionType = actionCallback;
        this.Channel = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Case 0 goes to the friend selector item, and every other value, not only 1, goes to the
        // widget size card. So actions must hold a Friend for 0 and a WidgetSizePresets.Preset
        // otherwise, or the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return WalkieTalkieScreenKt.renderFriendSelectorItem((Friend) this.actions, this.Active, this.actionType, this.Channel, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return WidgetSizeSelectorKt.invokeWidgetSizeOptionCard((WidgetSizePresets.Preset) this.actions, this.Active, this.actionType, this.Channel, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
