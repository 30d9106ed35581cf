/*
 * Enumerates seven image filter kinds, NONE among them. getEntries returns a Kotlin EnumEntries
 * list, built once from values() when the class loads and kept in declaration order.
 */
package com.weldenia.core.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageFilterType {
    NONE,
    BLACK_AND_WHITE,
    BLUR,
    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    WARMTH;
    
    private static final EnumEntries<ImageFilterType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    ImageFilterType() {
    }
    
    public static EnumEntries<ImageFilterType> getEntries() {
        return $ENTRIES;
    }
}
