/*
 * Five widget kinds; getEntries returns a Kotlin EnumEntries list made once from values(), so
 * ALL_FRIENDS is first and CUSTOM last.
 */
package com.weldenia.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetType {
    ALL_FRIENDS,
    MOMENTS,
    FAVORITES,
    CAMERA,
    CUSTOM;

    public static EnumEntries<WidgetType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
