// Stand-in for the phone's contacts provider (ContactsContract, authority com.android.contacts), the
// device part that PhoneContactsReader reads, for the Robolectric tests only. A test registers it with
// Robolectric.setupContentProvider and adds phone rows through ContentResolver.insert; query answers
// Phone.CONTENT_URI with the asked columns, in the asked column's order.
package com.weldenia.stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone

class PhoneContactsProvider : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (uri != Phone.CONTENT_URI || values == null) return null
        val row = ContentValues(values).apply { put(Phone._ID, rows.size + 1L) }
        rows += row
        return ContentUris.withAppendedId(uri, row.getAsLong(Phone._ID))
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        if (uri != Phone.CONTENT_URI) return null
        val columns = projection ?: arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        // "COLUMN [ASC|DESC]", compared ignoring case as the device's collation does.
        val order = sortOrder?.trim()?.split(Regex("\\s+"))
        var sorted = if (order == null) rows.toList()
        else rows.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.getAsString(order[0]).orEmpty() })
        if (order != null && order.getOrNull(1).equals("DESC", ignoreCase = true)) sorted = sorted.reversed()
        return MatrixCursor(columns).apply { sorted.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun getType(uri: Uri): String? = if (uri == Phone.CONTENT_URI) Phone.CONTENT_TYPE else null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
}
