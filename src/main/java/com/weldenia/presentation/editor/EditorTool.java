package com.weldenia.presentation.editor;

import v4.EnumEntries;

public enum EditorTool {
    BRUSH,
    STICKERS,
    TEXT,
    BRIGHTNESS,
    FILTER,
    CROP;

    /**
     * Built once at class load from values(); every getEntries call returns this same object.
     */
    private static final EnumEntries<EditorTool> $ENTRIES = y.c_2.z(values());

    public static EnumEntries<EditorTool> getEntries() {
        return $ENTRIES;
    }

}
