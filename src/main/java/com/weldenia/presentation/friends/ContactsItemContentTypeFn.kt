/*
 * Turns a per-contact content-type selector into an index-based lookup on items.
 */
package com.weldenia.presentation.friends

internal fun contactsContentTypeFn(contentType: (ContactItem) -> Any?, items: List<ContactItem>): (Int) -> Any? =
    { index -> contentType(items[index]) }
