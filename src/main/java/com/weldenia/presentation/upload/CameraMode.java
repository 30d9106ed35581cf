/*
 * Three capture modes, CAMERA, DRAW and NOTE, whose constants are built once into a static entries
 * list that getEntries returns.
 */
package com.weldenia.presentation.upload;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraMode {
    CAMERA,
    DRAW,
    NOTE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
