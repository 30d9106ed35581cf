package com.weldenia.domain.model;

import v4.EnumEntries;

import y.EnumEntriesKt;

/**
 * getEntries always returns the one list built from values() when the class loads.
 */
public enum VoiceDirection {
    SENT,
    RECEIVED;

    public static EnumEntries<VoiceDirection> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
