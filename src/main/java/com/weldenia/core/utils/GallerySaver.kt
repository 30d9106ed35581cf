/*
 * Saves an image URI into the shared Pictures collection on the IO dispatcher and reports success
 * as a Boolean. It inserts a MediaStore row and streams the source bytes into it. If nothing was
 * copied, it deletes the row; any exception also gives false.
 */
package com.weldenia.core.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies a photo into the device gallery (Pictures).
 */
class GallerySaver(
    @ApplicationContext private val context: Context
) {
    /** True when the photo was written. */
    suspend fun saveImage(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val resolver = context.contentResolver
            val name = "IMG_${System.currentTimeMillis()}.jpg"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // From Android 10 (Q) the file is placed by RELATIVE_PATH and kept pending, hidden
                // from other apps, until the copy ends. Older versions need an absolute path under
                // the public Pictures folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
                    @Suppress("DEPRECATION")
                    put(MediaStore.Images.Media.DATA, File(dir, name).absolutePath)
                }
            }
            val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@runCatching false
            // copied is false when either stream cannot be opened, because a null from either use
            // block leaves the whole expression null.
            val copied = resolver.openInputStream(uri)?.use { input ->
                resolver.openOutputStream(target)?.use { input.copyTo(it) }
            } != null
            if (!copied) {
                resolver.delete(target, null, null)
                return@runCatching false
            }
            // Clearing IS_PENDING publishes the finished image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.update(target, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            }
            true
        }.getOrDefault(false)
    }
}
