/*
 * Turns a per-friend key selector into an index-based lookup, so index 2 yields key(items[2]).
 */
package com.weldenia.presentation.friends

import com.weldenia.domain.model.Friend

internal fun friendsKeyFn(key: (Friend) -> Any, items: List<Friend>): (Int) -> Any =
    { index -> key(items[index]) }
