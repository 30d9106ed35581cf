/*
 * Reads phone numbers from the device contacts provider into PhoneContact rows grouped by section.
 * readContacts returns an empty list without READ_CONTACTS permission or when the query gives no
 * cursor. Otherwise it skips blank numbers and repeats of the same contact and number, then sorts
 * with the "+" section first, then by section and case-insensitive name.
 */
package com.weldenia.data.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext

class PhoneContactsReader(
    @ApplicationContext private val context: Context
) {

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED

    fun readContacts(): List<PhoneContact> {
        if (!hasPermission()) return emptyList()

        val contacts = mutableListOf<PhoneContact>()
        val seen = mutableSetOf<String>()

        // The Phone table has one row per number, so a contact with two numbers yields two
        // entries.
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        ) ?: return emptyList()

        cursor.use { c ->
            val idIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val nameIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numIdx = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (c.moveToNext()) {
                val id = c.getString(idIdx) ?: continue
                val rawPhone = c.getString(numIdx)?.trim().orEmpty()
                if (rawPhone.isBlank()) continue
                // The key ignores spaces and hyphens: for contact 7, "555-12 34" and "5551234"
                // both become "7|5551234", so the second one is dropped.
                val key = "$id|${rawPhone.replace(" ", "").replace("-", "")}"
                if (!seen.add(key)) continue
                // A missing or blank display name falls back to the number itself.
                val name = c.getString(nameIdx)?.trim().orEmpty().ifBlank { rawPhone }
                val section = sectionFor(name, rawPhone)
                contacts.add(
                    PhoneContact(
                        id = key,
                        name = name,
                        phone = rawPhone,
                        section = section
                    )
                )
            }
        }

        // false sorts before true, so "+" comes first; "#" then sorts ahead of uppercase letters
        // by character code.
        return contacts.sortedWith(
            compareBy<PhoneContact> { it.section != "+" }
                .thenBy { it.section }
                .thenBy { it.name.lowercase() }
        )
    }

    // Names that look like phone numbers go to the "+" section; others by their initial letter.
    private fun sectionFor(name: String, phone: String): String {
        val trimmed = name.trim()
        // Names made only of digits, plus signs and spaces, such as "555 1234", count as numbers.
        if (trimmed.startsWith("+") || trimmed.all { ch -> ch.isDigit() || ch == '+' || ch == ' ' }) {
            return "+"
        }
        return trimmed.firstOrNull()?.let { ch ->
            when {
                // A leading digit also sends names like "3M Store" to "+"; otherwise the
                // upper-cased initial is used, so "anna" goes to "A".
                ch.isDigit() || ch == '+' -> "+"
                else -> ch.uppercaseChar().toString()
            }
        } ?: "#"
    }
}
