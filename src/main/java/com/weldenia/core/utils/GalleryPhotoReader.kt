package com.weldenia.core.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Reads the newest photo in the device gallery (needs the media read permission).
 */
class GalleryPhotoReader(
    @ApplicationContext private val context: Context
) {
    /** Null when the gallery is empty or cannot be read. Blocking: call it off the main thread. */
    fun getLatestPhotoUri(): Uri? = runCatching {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null
        }
    }.getOrNull()
}
