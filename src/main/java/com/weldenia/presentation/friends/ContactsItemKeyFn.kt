/*
 * Turns a per-contact key selector into an index-based lookup on items.
 */
package com.weldenia.presentation.friends

internal fun contactsKeyFn(key: (ContactItem) -> Any, items: List<ContactItem>): (Int) -> Any =
    { index -> key(items[index]) }
