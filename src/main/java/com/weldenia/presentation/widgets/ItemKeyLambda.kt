/*
 * Maps a list index to the key computed for the AppWidget at that index.
 */
package com.weldenia.presentation.widgets

import com.weldenia.domain.model.AppWidget

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<AppWidget>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
