/*
 * Two lens choices, FRONT and BACK, whose constants are built once into a static Kotlin entries
 * list that getEntries returns.
 */
package com.weldenia.presentation.upload;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraLens {
    FRONT,
    BACK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
