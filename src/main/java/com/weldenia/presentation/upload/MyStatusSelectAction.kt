/*
 * A no-argument action that passes the stored emoji to onStatusSelected when invoked.
 */
package com.weldenia.presentation.upload

class MyStatusSelectAction(
    private val onStatusSelected: (Any?) -> Any?,
    private val emoji: String
) : () -> Unit {
    override fun invoke() {
        select()
    }
    fun select() {
        onStatusSelected.invoke(emoji)
    }
}
