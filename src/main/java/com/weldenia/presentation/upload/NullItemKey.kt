package com.weldenia.presentation.upload

import B4.c_2

object NullItemKey : c_2 {
    /**
     * Returns null for every input, including null, so no key is produced.
     */
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
