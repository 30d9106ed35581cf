/*
 * Packs two values and a kind into a no-argument action used across the upload, send-photo and
 * widget screens. On invoke, kind picks one of eight static handlers, and the two values are cast,
 * first then second, to the types that handler takes. Kinds 0 to 6 are explicit, and every other
 * kind selects a widget size preset.
 */
package com.weldenia.presentation.upload;

import com.weldenia.domain.model.Friend;
import com.weldenia.presentation.widgets.FriendMultiSelectorKt;
import com.weldenia.presentation.widgets.WidgetScreensKt;
import com.weldenia.presentation.widgets.WidgetSizeSelectorKt;
import com.weldenia.widget.WidgetSizePresets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import w0.X_2;

public final class UploadScreenActionLambda implements Function0 {
    // selects which call invoke() performs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind sits between the two values in this parameter list, unlike the other classes here where
     * it comes last, so callers must take care with argument order.
     */
    public UploadScreenActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraScreenKt.selectMode((UploadViewModel) this.first, (CameraMode) this.second);
            case 1:
                // Kinds 1, 3 and 5 expect a Function1 as first, while kinds 0, 2 and 4 expect the
                // upload view model.
                return CameraSubScreensKt.submitState((Function1) this.first, (X_2) this.second);
            case 2:
                return SendPhotoScreenKt.toggleFriend((UploadViewModel) this.first, (Friend) this.second);
            case 3:
                return SendPhotoScreenKt.onTextSelected((Function1) this.first, (String) this.second);
            case 4:
                return SendPhotoScreenKt.onSend((UploadViewModel) this.first, (Function0) this.second);
            case 5:
                return FriendMultiSelectorKt.onFriendClick((Function1) this.first, (Friend) this.second);
            case 6:
                return WidgetScreensKt.onStateClick((X_2) this.first, (X_2) this.second);
            // Reached for 7 and any other value, so the second value must then be a
            // WidgetSizePresets.Preset.
            default:
                return WidgetSizeSelectorKt.onPresetSelected((Function1) this.first, (WidgetSizePresets.Preset) this.second);
        }
    }
}
