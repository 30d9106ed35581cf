/*
 * Checks that validateUsername accepts Latin or Cyrillic names and returns an error text for
 * blank, short or punctuated ones.
 */
package com.weldenia.core.utils

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InputValidatorTest {
    @Test
    fun usernameRules() {
        assertNull(InputValidator.validateUsername("anna_1"))
        assertNull(InputValidator.validateUsername("Анна"))
        // ProfileViewModel picks the localized text by these words.
        assertTrue(InputValidator.validateUsername("  ")!!.contains("required"))
        // Two characters are too few.
        assertTrue(InputValidator.validateUsername("ab")!!.contains("at least"))
        assertTrue(InputValidator.validateUsername("ann.b")!!.contains("letters"))
    }
}
