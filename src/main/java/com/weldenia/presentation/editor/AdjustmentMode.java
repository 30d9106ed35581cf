package com.weldenia.presentation.editor;

import v4.EnumEntries;

public enum AdjustmentMode {
    BRIGHTNESS,
    SATURATION,
    WARMTH;

    /**
     * Built once at class load from values(); getEntries always returns this same object.
     */
    private static final EnumEntries<AdjustmentMode> $ENTRIES = y.c_2.z(values());

    public static EnumEntries<AdjustmentMode> getEntries() {
        return $ENTRIES;
    }

}
