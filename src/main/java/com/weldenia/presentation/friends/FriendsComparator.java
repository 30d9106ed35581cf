/*
 * Adapts a comparison function to java.util.Comparator: kind 0 delegates to
 * ContactsViewModel.compareWithFunction, and any other kind to
 * FriendsScreensKt.compareContactEntries.
 */
package com.weldenia.presentation.friends;

import M4.s_2;

import java.util.Comparator;

public final class FriendsComparator implements Comparator {
    public final int kind;
    public final B4.e_2 comparison;

    public FriendsComparator(B4.e_2 comparison, int kind) {
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches cast comparison to s_2, so the stored B4.e_2 must also be an s_2
                // or compare throws.
                return ContactsViewModel.compareWithFunction((s_2) this.comparison, obj, obj2);
            default:
                return FriendsScreensKt.compareContactEntries((s_2) this.comparison, obj, obj2);
        }
    }
}
