/*
 * Immutable value for one contact entry, with isUsed defaulting to false.
 */
package com.weldenia.presentation.friends

data class ContactItem(
    val id: String,
    val name: String,
    val phone: String,
    val section: String,
    val isUsed: Boolean = false,
)
