/*
 * Runs one of several calls chosen by an integer kind, applied to an untyped target. Kinds 0 to 3
 * each forward to one call or property read on the target. Every other kind treats the target as
 * an image decode request and turns its source into a BitmapDrawable. The decode reads the image
 * bounds, then its orientation, then picks a config and a sample size or density scale, then
 * decodes the pixels and redraws them for any flip or rotation. Read errors captured by the
 * wrapped source are rethrown after each read step.
 */
package com.weldenia.core.auth

import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import b3.f_2
import com.weldenia.presentation.feed.isNearListEnd
import com.weldenia.presentation.widgets.WidgetsViewModel
import com.weldenia.presentation.widgets.openAddWidget
import i3.b_2
import i3.e_2
import i3.h_2
import i3.l_2
import k5.B_2
import k5.D_2
import k5.g_2
import kotlin.math.roundToInt

/**
 * kind selects the branch, and target is cast to the type that branch expects, so a mismatched
 * pair fails with ClassCastException only when invoke runs.
 */
class DispatchingThunk(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> GoogleSignInManager.createCredentialManager(target as GoogleSignInManager)
        1 -> (target as c0.z_2).isNearListEnd()
        2 -> (target as WidgetsViewModel).openAddWidget()
        3 -> (target as h3.o_2).c0.value
        else -> {
            val options = BitmapFactory.Options()
            val request = target as e_2

            // Wrap the source so that read errors are captured and rethrown after each step.
            val source = request.a
            val errorCapturingSourceBufferedSource = b_2(source.f())
            val sourceBufferedSource = f_2.q(errorCapturingSourceBufferedSource)

            // Decode the image bounds.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(
                g_2(f_2.q(B_2(sourceBufferedSource)), 1),
                null,
                options,
            )
            (errorCapturingSourceBufferedSource.N as Exception?)?.let { throw it }
            // The bounds pass filled outWidth, outHeight, outMimeType and outConfig, which the
            // steps below read. Clearing the flag lets the second decode return pixels.
            options.inJustDecodeBounds = false

            // Read the image's current orientation.
            val outMimeType = options.outMimeType
            // The first mode never reads EXIF. The second reads it only for MIME types in the
            // listed set. The third always reads it.
            val orientation = when (request.d.ordinal) {
                0 -> h_2.c
                1 -> if (outMimeType == null || !l_2.a.contains(outMimeType)) {
                    h_2.c
                } else {
                    sourceBufferedSource.readExifOrientation()
                }
                2 -> sourceBufferedSource.readExifOrientation()
                else -> throw F3.b_2()
            }
            (errorCapturingSourceBufferedSource.N as Exception?)?.let { throw it }

            // Populate the decode options.
            options.inMutable = false
            val decodeOptions = request.b
            val colorSpace = decodeOptions.c
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = decodeOptions.h
            val degrees = orientation.b
            val flipped = orientation.a

            // Determine the decode config.
            var config = decodeOptions.b
            // A flip or rotation redraws the pixels through a Canvas below, which needs a software
            // config rather than HARDWARE or none.
            if ((flipped || degrees > 0) && (config == null || config == Config.HARDWARE)) {
                // Ensure a Config exists in case we need to perform a transformation.
                config = Config.ARGB_8888
            }
            // JPEG carries no alpha, so RGB_565 halves the memory per pixel when decodeOptions.g
            // allows it.
            if (decodeOptions.g &&
                config == Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Config.RGB_565
            }
            // A source that reports RGBA_F16 keeps that wider format unless HARDWARE was asked
            // for.
            options.inPreferredConfig =
                if (options.outConfig == Config.RGBA_F16 && config != Config.HARDWARE) {
                    Config.RGBA_F16
                } else {
                    config
                }

            // Calculate the sample size and scale.
            val icons = source.c()
            val context = decodeOptions.a
            val size = decodeOptions.d
            if (icons is i3.o_2 && size == s3.g_2.c) {
                // Set the target density to the desired density.
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = icons.h
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                // Calculate the image's initial size.
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degrees the sides are swapped so targets are compared against
                    // the displayed shape. For example, 4000x3000 rotated 90 becomes 3000x4000.
                    val initialWidth = if (degrees == 90 || degrees == 270) outHeight else outWidth
                    val initialHeight = if (degrees == 90 || degrees == 270) outWidth else outHeight

                    // Calculate the target dimensions.
                    val scale = decodeOptions.e
                    val isOriginal = size == s3.g_2.c
                    val targetWidth = if (isOriginal) {
                        initialWidth
                    } else {
                        u3.e_2.d(size.a, scale)
                    }
                    val targetHeight = if (isOriginal) {
                        initialHeight
                    } else {
                        u3.e_2.d(size.b, scale)
                    }

                    // Calculate the largest integer inSampleSize where both dimensions are
                    // less than or equal to the target dimensions.
                    val widthInSampleSize = Integer.highestOneBit(initialWidth / targetWidth)
                    val heightInSampleSize = Integer.highestOneBit(initialHeight / targetHeight)
                    // Ordinal 0 takes the smaller sample so both sides stay at or above target.
                    // Ordinal 1 takes the larger so both fit within it.
                    var inSampleSize = when (scale.ordinal) {
                        0 -> minOf(widthInSampleSize, heightInSampleSize)
                        1 -> maxOf(widthInSampleSize, heightInSampleSize)
                        else -> throw F3.b_2()
                    }
                    if (inSampleSize < 1) inSampleSize = 1
                    options.inSampleSize = inSampleSize

                    // Calculate the required scale to fit the image within the target
                    // dimensions after downsampling by inSampleSize.
                    val inSampleWidth = initialWidth / inSampleSize.toDouble()
                    val inSampleHeight = initialHeight / inSampleSize.toDouble()
                    val widthPercent = targetWidth / inSampleWidth
                    val heightPercent = targetHeight / inSampleHeight
                    val percent = when (scale.ordinal) {
                        0 -> maxOf(widthPercent, heightPercent)
                        1 -> minOf(widthPercent, heightPercent)
                        else -> throw F3.b_2()
                    }

                    // Cap the scale at 1.0 (no upscaling) when the options ask for it.
                    val scaleFactor = if (decodeOptions.f && percent > 1.0) 1.0 else percent

                    // Scale the image using 'inDensity' and 'inTargetDensity'.
                    options.inScaled = scaleFactor != 1.0
                    if (options.inScaled) {
                        if (scaleFactor > 1.0) {
                            // Upscale image
                            options.inDensity = (Integer.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            // Downscale image
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // Fallback when the bounds are not exposed.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // Decode the bitmap.
            var bitmap = sourceBufferedSource.use {
                BitmapFactory.decodeStream(
                    g_2(sourceBufferedSource, 1),
                    null,
                    options,
                )
            }
            (errorCapturingSourceBufferedSource.N as Exception?)?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException(
                    """
                    BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.
                    """.trimIndent(),
                )
            }

            // Apply any required transformations.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (flipped || degrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width * 0.5f
                val centerY = bitmap.height * 0.5f

                // Flip the bitmap.
                if (flipped) {
                    // Post operations apply in order, so the mirror happens before the rotation.
                    // This matches the mirrored EXIF cases such as 5 (flip, then 270).
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }

                // Rotate the bitmap.
                if (degrees > 0) {
                    matrix.postRotate(degrees.toFloat(), centerX, centerY)
                }

                // Translate the bitmap to (0, 0) as required by the matrix.
                val outRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Rotating a non-square bitmap about its center moves its bounds off the origin.
                // mapRect finds the new bounds so the translation brings them back to (0, 0).
                matrix.mapRect(outRect)
                if (outRect.left != 0f || outRect.top != 0f) {
                    matrix.postTranslate(-outRect.left, -outRect.top)
                }

                // Create the new bitmap.
                val config = if (degrees == 90 || degrees == 270) {
                    Bitmap.createBitmap(
                        bitmap.height,
                        bitmap.width,
                        bitmap.config ?: Config.ARGB_8888,
                    )
                } else {
                    Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height,
                        bitmap.config ?: Config.ARGB_8888,
                    )
                }

                // Draw the bitmap.
                val canvas = Canvas(config)
                canvas.drawBitmap(bitmap, matrix, i3.k_2.a)
                // The source pixels have already been drawn into the new bitmap, so the original
                // is recycled and replaced.
                bitmap.recycle()
                bitmap = config
            }

            // The flag is true when the pixels were downsampled or density-scaled, that is, when
            // they are not at the source's full size.
            i3.g_2(
                BitmapDrawable(context.resources, bitmap),
                options.inSampleSize > 1 || options.inScaled,
            )
        }
    }

    /**
     * Reads the EXIF Orientation tag, defaulting to 1 (no change) when it is absent, and maps it
     * to a degree and flip pair. For example, 6 gives 90 and not flipped, while 4 gives 180 and
     * flipped.
     */
    private fun D_2.readExifOrientation(): h_2 {
        val exifInterface = s2.g_2(i3.i(g_2(f_2.q(B_2(this)), 1)))
        // Orientation values 2, 4, 5 and 7 are mirrored.
        val orientation = exifInterface.d("Orientation", 1)
        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
        val degrees = when (exifInterface.d("Orientation", 1)) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return h_2(degrees, flipped)
    }
}
