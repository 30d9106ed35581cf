/*
 * Lists the three adjustment kinds and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package com.weldenia.presentation.editor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdjustmentMode {
    BRIGHTNESS,
    SATURATION,
    WARMTH;

    private static final EnumEntries<AdjustmentMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdjustmentMode> getEntries() {
        return $ENTRIES;
    }

}
