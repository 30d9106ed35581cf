/*
 * Square-crops a picked photo: four remembered floats hold the zoom (1 to 5), the pan in frame
 * widths, and the rotation in degrees. Gestures and the two text buttons change those floats, and
 * a graphicsLayer previews them live over a centre-cropped image. The check button reads the same
 * four values on the IO dispatcher and passes them to cropToFile. cropToFile replays the transform
 * on a Canvas at CROP_SIZE pixels and writes a JPEG into the cache. The resulting file Uri, or the
 * original Uri when cropping returns null, goes to onCropped as a string.
 */
package com.weldenia.presentation.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.weldenia.R

/** Side of the square image the crop produces, in pixels. */
private const val CROP_SIZE = 1080

/**
 * Square crop of a picked photo: pinch to zoom, drag to move, rotate in quarter turns. Done
 * writes the visible square to the cache and hands its Uri on.
 */
@Composable
fun CropPhotoScreen(
    imageUri: String,
    onBack: () -> Unit,
    onCropped: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var scale by remember { mutableFloatStateOf(1f) }
    // The offsets are fractions of the frame side, so they do not depend on pixels. For example, a
    // 270 px drag in a 1080 px frame stores 0.25, and cropToFile turns that into 270 px of its
    // 1080 px output. Neither offset is clamped here, and cropToFile paints any uncovered area
    // black.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // Rotation in degrees; the rotate button only ever adds quarter turns, keeping it one of 0,
    // 90, 180 or 270.
    var rotation by remember { mutableFloatStateOf(0f) }

    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.White)
            }
            Box(Modifier.weight(1f))
            IconButton(onClick = {
                scope.launch {
                    val cropped = withContext(Dispatchers.IO) {
                        // The state values are read when this block runs on the IO thread, which
                        // is after the tap. The decode, draw and JPEG write all stay off the main
                        // thread.
                        cropToFile(context, Uri.parse(imageUri), scale, offsetX, offsetY, rotation)
                    }
                    // An image that cannot be read is sent uncropped.
                    onCropped((cropped ?: Uri.parse(imageUri)).toString())
                }
            }) {
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.White)
            }
        }

        BoxWithConstraints(
            Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The smaller of the two sides makes the frame a square that fits the area. framePx is
            // that side in pixels, which converts pan deltas to frame fractions and back.
            val frame = minOf(maxWidth, maxHeight)
            val framePx = with(LocalDensity.current) { frame.toPx() }
            Box(
                Modifier
                    .size(frame)
                    .aspectRatio(1f)
                    .clipToBounds()
                    .border(1.dp, Color.White)
                    .pointerInput(Unit) {
                        // Only pan and zoom are used; the gesture's centroid and rotation are
                        // ignored. Zoom multiplies the current scale before the clamp, so 4.5
                        // times 1.2 gives 5.4, which is stored as 5.
                        detectTransformGestures { _, pan, zoom, _ ->
                            scale = (scale * zoom).coerceIn(1f, 5f)
                            // Offsets are kept relative to the frame so the crop can replay them
                            // at any output size.
                            offsetX += pan.x / framePx
                            offsetY += pan.y / framePx
                        }
                    },
            ) {
                // ContentScale.Crop fills the square the same way the fill factor does in
                // cropToFile. graphicsLayer scales and rotates about the centre and applies the
                // translation unscaled. This matches the Canvas order of translate to the centre
                // plus the offset, then rotate, then scale.
                AsyncImage(
                    model = imageUri,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                            rotationZ = rotation
                            // Turns the stored frame fraction back into pixels for the current
                            // frame size.
                            translationX = offsetX * framePx
                            translationY = offsetY * framePx
                        },
                    contentScale = ContentScale.Crop,
                    clipToBounds = false,
                )
            }
        }

        Row(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The modulo wraps a full turn back to zero: 270 + 90 = 360, which becomes 0.
            Text(
                stringResource(R.string.crop_rotate),
                modifier = Modifier.clickableNoRipple { rotation = (rotation + 90f) % 360f },
                color = Color.White,
            )
            Text(
                stringResource(R.string.crop_reset),
                modifier = Modifier.clickableNoRipple {
                    // Resets to the same values the states start with, so the preview and the crop
                    // both show the plain centre crop again.
                    scale = 1f
                    offsetX = 0f
                    offsetY = 0f
                    rotation = 0f
                },
                color = Color.White,
            )
        }
    }
}

/**
 * Draws the image as the frame shows it (centre-crop fill, then scale, rotation and the offset,
 * given in frame widths) into a CROP_SIZE square and writes it to cacheDir/crop_<ms>.jpg.
 * Returns null when the image cannot be decoded or written.
 */
private fun cropToFile(
    context: Context,
    source: Uri,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    rotation: Float,
): Uri? = runCatching {
    // A null stream or a null decode ends the function with null. Any exception in the block is
    // caught by runCatching and also yields null.
    val bitmap = context.contentResolver.openInputStream(source)?.use(BitmapFactory::decodeStream)
        ?: return null
    val out = Bitmap.createBitmap(CROP_SIZE, CROP_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    // The black background fills whatever the moved, rotated or shrunk image leaves uncovered.
    canvas.drawColor(android.graphics.Color.BLACK)
    // This is the larger of the two ratios, so the short side fills the square. For example, a
    // 4000×3000 bitmap gives max(0.27, 0.36) = 0.36, drawing it 1440×1080 with the sides cut off.
    val fill = maxOf(CROP_SIZE.toFloat() / bitmap.width, CROP_SIZE.toFloat() / bitmap.height)
    // Moves the origin to the centre plus the offset. For example, offsetX 0.25 puts it at 540 +
    // 270 = 810 px.
    canvas.translate(CROP_SIZE / 2f + offsetX * CROP_SIZE, CROP_SIZE / 2f + offsetY * CROP_SIZE)
    // Rotation and scale act about that shifted origin. Drawing at minus half the width and height
    // centres the bitmap on it.
    canvas.rotate(rotation)
    canvas.scale(fill * scale, fill * scale)
    canvas.drawBitmap(bitmap, -bitmap.width / 2f, -bitmap.height / 2f, Paint(Paint.FILTER_BITMAP_FLAG))
    // The millisecond timestamp gives each crop its own file name.
    val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 94, it) }
    // Both bitmaps are recycled only after the JPEG has been written.
    bitmap.recycle()
    out.recycle()
    Uri.fromFile(file)
}.getOrNull()
