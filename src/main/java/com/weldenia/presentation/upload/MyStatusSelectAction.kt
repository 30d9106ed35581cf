package com.weldenia.presentation.upload

import B4.a_2
import B4.c_2

class MyStatusSelectAction(
    private val onStatusSelected: c_2,
    private val emoji: String
) : a_2{
    /**
     * Passes the emoji fixed at construction, not a value read later.
     */
    override fun invoke() {
        select()
    }
    fun select() {
        onStatusSelected.invoke(emoji)
    }
}
