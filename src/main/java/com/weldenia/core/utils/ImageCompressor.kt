package com.weldenia.core.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException

/**
 * Turns picked or captured photos into upload-sized JPEG files in the cache directory.
 */
class ImageCompressor(
    @ApplicationContext private val context: Context
) {
    fun isContentUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_CONTENT

    /** Copies a content URI into a temporary file; null when it cannot be read. */
    fun tempFileFromUri(uri: Uri): File? = runCatching {
        val target = tempFileFor(uri)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        target
    }.getOrNull()

    fun deleteTempFile(uri: Uri) {
        tempFileFor(uri).delete()
    }

    fun compress(file: File): File = compress(Uri.fromFile(file))

    /**
     * Decodes the image scaled down to fit maxWidth x maxHeight, upright per its EXIF orientation,
     * and writes it as JPEG at the given quality. Throws IOException when it cannot be decoded.
     */
    fun compress(
        source: Uri,
        maxWidth: Int = MAX_SIDE,
        maxHeight: Int = MAX_SIDE,
        quality: Int = JPEG_QUALITY,
    ): File {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = resolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Cannot decode image $source")
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postRotate(rotationOf(source))
        }
        val output = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        val target = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        target.outputStream().use { output.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (output !== decoded) output.recycle()
        decoded.recycle()
        return target
    }

    private fun rotationOf(source: Uri): Float = runCatching {
        context.contentResolver.openInputStream(source)?.use { ExifInterface(it).rotationDegrees.toFloat() }
    }.getOrNull() ?: 0f

    private fun tempFileFor(uri: Uri) =
        File(context.cacheDir, "upload_${Integer.toHexString(uri.toString().hashCode())}.jpg")

    private companion object {
        const val MAX_SIDE = 1920
        const val JPEG_QUALITY = 85
    }
}
