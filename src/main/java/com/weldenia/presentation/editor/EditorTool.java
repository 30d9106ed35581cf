/*
 * Enumerates the six editor tools, from BRUSH to CROP, and exposes them through a Kotlin
 * EnumEntries list built once from values().
 */
package com.weldenia.presentation.editor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EditorTool {
    BRUSH,
    STICKERS,
    TEXT,
    BRIGHTNESS,
    FILTER,
    CROP;

    private static final EnumEntries<EditorTool> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EditorTool> getEntries() {
        return $ENTRIES;
    }

}
