/*
 * Maps a list index to the content type computed for the AppWidget at that index.
 */
package com.weldenia.presentation.widgets

import com.weldenia.domain.model.AppWidget

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<AppWidget>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
