/*
 * A content-type selector that ignores its argument and always yields null.
 */
package com.weldenia.presentation.friends

internal val FriendsNullContentType: (Any?) -> Any? = { _ -> null }
