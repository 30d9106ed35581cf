/*
 * One phone number of a device contact, with its alphabet section for grouping.
 */
package com.weldenia.data.contacts

data class PhoneContact(
    val id: String,
    val name: String,
    val phone: String,
    val section: String,
)
