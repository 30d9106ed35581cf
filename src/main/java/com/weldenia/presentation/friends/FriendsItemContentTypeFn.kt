/*
 * Turns a per-friend content-type selector into an index-based lookup on items.
 */
package com.weldenia.presentation.friends

import com.weldenia.domain.model.Friend

internal fun friendsContentTypeFn(contentType: (Friend) -> Any?, items: List<Friend>): (Int) -> Any? =
    { index -> contentType(items[index]) }
