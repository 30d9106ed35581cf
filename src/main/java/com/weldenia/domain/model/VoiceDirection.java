/*
 * Two-value enum, SENT or RECEIVED; getEntries exposes the constants as a Kotlin EnumEntries list
 * built once from values().
 */
package com.weldenia.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoiceDirection {
    SENT,
    RECEIVED;

    public static EnumEntries<VoiceDirection> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built during class initialization after the constants exist, so the list keeps declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
