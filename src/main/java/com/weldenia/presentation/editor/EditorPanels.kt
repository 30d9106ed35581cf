/*
 * Builds the Compose parts of the photo editor: the overlays drawn on the image (crop preview,
 * draggable stickers and texts, the brush layer, the text preview) and the tool panels under it
 * (adjustments, filters, brush, stickers, text entry, crop, undo/redo, exit dialog). Panels take
 * their current values as parameters and report each change through callbacks; the caller owns
 * that state and passes it back in on recomposition. The overlays keep only drag offsets and the
 * stroke being drawn in local state, and they hand that state to gesture functions that update it.
 * The shared swatch list, font list and fontFamilyOf keep the brush, text overlay, text preview
 * and text editor on the same colours and fonts.
 */
package com.weldenia.presentation.editor

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CleaningServices
import androidx.compose.material.icons.outlined.RestartAlt
import androidx.compose.material.icons.outlined.RotateRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.gestures.detectTapGestures
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.core.utils.DrawingEngine
import com.weldenia.core.utils.DrawingPoint
import com.weldenia.core.utils.DrawingStroke
import com.weldenia.presentation.theme.WeldeniaColors
import java.io.File

// Colours offered for the brush and for text, as packed ARGB.
private val swatchColors = listOf(
    0xFFFFFFFF, 0xFF000000, 0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759, 0xFF007AFF, 0xFFAF52DE
).map { it.toInt() }

// Font family names a PlacedText may carry (TextEngine hands them to Typeface.create).
private val textFonts = listOf("sans-serif", "serif", "monospace", "cursive")

/**
 * Maps the stored font name to a Compose family, so the on-screen text uses the font later named
 * for saving; any name outside the four cases, such as "fantasy" or an empty name, falls to
 * FontFamily.Default.
 */
internal fun fontFamilyOf(name: String): FontFamily = when (name) {
    "serif" -> FontFamily.Serif
    "monospace" -> FontFamily.Monospace
    "cursive" -> FontFamily.Cursive
    "sans-serif" -> FontFamily.SansSerif
    else -> FontFamily.Default
}

// Absolute paths load as files, anything else (content:, file:) as a URI.
private fun imageModelOf(path: String?): Any? = when {
    // A missing path gives a null model rather than a File or Uri built from nothing.
    path == null -> null
    path.startsWith("/") -> File(path)
    else -> Uri.parse(path)
}

/** Asks before leaving with unsaved edits; dismissing or "keep editing" closes only the dialog. */
@Composable
fun EditorExitDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Back press or a tap outside the dialog goes to onDismiss, the same as the cancel button, so
    // only the confirm button can call onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm label is orange and semibold to set the leaving action apart from
                // the plain cancel label below.
                Text(
                    stringResource(R.string.editor_exit_confirm),
                    color = WeldeniaColors.orange,
                    fontWeight = FontWeight.SemiBold
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.editor_exit_cancel), color = WeldeniaColors.textPrimary)
            }
        },
        title = { Text(stringResource(R.string.editor_exit_title), color = WeldeniaColors.textPrimary) },
        text = { Text(stringResource(R.string.editor_exit_desc), color = WeldeniaColors.textSecondary) },
        containerColor = WeldeniaColors.surfaceElevated
    )
}

/** The image under the crop tool: rotated, and zoomed/panned by pinch and drag (scale 0.5–4). */
@Composable
fun EditorCropPreview(
    model: Any?,
    rotation: Float,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    onTransform: (Float, Float, Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // The gesture runs for the whole life of the box, so it reads the latest transform through
    // this state and gets each event as a change from the identity (scale 1, offsets 0).
    val current by rememberUpdatedState(Triple(scale, offsetX, offsetY))
    // The pointerInput block is keyed on Unit and never restarts, so it reaches the newest
    // onTransform through this state rather than the lambda captured on the first composition.
    val report by rememberUpdatedState(onTransform)
    // clipToBounds stops a zoomed or panned image from drawing over the panels around the preview.
    Box(
        modifier = modifier
            .clipToBounds()
            .pointerInput(Unit) {
                editorCropPreviewTransformGesture(1f, 0f, 0f) { zoom, panX, panY ->
                    val (s, x, y) = current
                    // Zoom multiplies the current scale and is clamped, so scale 3.5 with zoom 1.5
                    // gives 5.25 and is reported as 4; pan adds to the offsets with no limit, so x
                    // 10 with panX 5 gives 15.
                    report((s * zoom).coerceIn(0.5f, 4f), x + panX, y + panY)
                }
            }
    ) {
        // ContentScale.Fit lays the whole image out inside the box first, and the layer below then
        // rotates, scales and moves it.
        AsyncImage(
            model = model,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // These are set in the graphics layer, so they change only drawing, not
                    // layout; the image keeps its fitted size and the box's gesture area stays the
                    // same.
                    rotationZ = rotation
                    scaleX = scale
                    scaleY = scale
                    translationX = offsetX
                    translationY = offsetY
                }
        )
    }
}

/** A placed emoji, dragged to move (positions reported as fractions of the box); long press removes it. */
@Composable
fun StickerOverlay(
    sticker: PlacedSticker,
    boxWidth: Float,
    boxHeight: Float,
    onMove: (Float, Float) -> Unit,
    onRemove: () -> Unit
) {
    // The offset is held in pixels and starts from the stored fraction, so x 0.25 in an 800 px box
    // starts at 200 px. It is keyed on sticker.id, so it survives recomposition but starts over
    // for a different sticker; a change of box size does not reset it.
    val offsetX = remember(sticker.id) { mutableStateOf(sticker.x * boxWidth) }
    val offsetY = remember(sticker.id) { mutableStateOf(sticker.y * boxHeight) }
    // Both callbacks are read through updated state because the gesture blocks outlive a single
    // composition.
    val move by rememberUpdatedState(onMove)
    val remove by rememberUpdatedState(onRemove)
    // Full-size and top-start, so the translation below is measured from the box's corner.
    Box(Modifier.fillMaxSize()) {
    // The size is 48 sp times the sticker's scale, so scale 1.5 draws at 72 sp.
    Text(
        text = sticker.emoji,
        fontSize = (48 * sticker.scale).sp,
        modifier = Modifier
            .graphicsLayer {
                // The offsets are read inside the layer block, so a drag frame only redraws the
                // layer and does not recompose the Text.
                translationX = offsetX.value
                translationY = offsetY.value
            }
            .pointerInput(sticker.id, boxWidth, boxHeight) {
                // The gesture restarts when the sticker or the box size changes, because it needs
                // the box size to turn pixel offsets back into fractions; it moves the same offset
                // states the layer reads.
                stickerDragGesture(boxWidth, boxHeight, { x, y -> move(x, y) }, offsetX, offsetY)
            }
            .pointerInput(sticker.id) { detectTapGestures(onLongPress = { remove() }) }
    )
    }
}

/** A placed text, dragged to move; positions are fractions of the box. */
@Composable
fun TextOverlay(text: PlacedText, boxWidth: Float, boxHeight: Float, onMove: (Float, Float) -> Unit) {
    // Same scheme as the sticker: a pixel offset from the stored fraction, kept per text.id, so y
    // 0.5 in a 1200 px box starts at 600 px.
    val offsetX = remember(text.id) { mutableStateOf(text.x * boxWidth) }
    val offsetY = remember(text.id) { mutableStateOf(text.y * boxHeight) }
    val move by rememberUpdatedState(onMove)
    Box(Modifier.fillMaxSize()) {
    // The size is fixed at 24 sp, and only colour and font come from the PlacedText.
    Text(
        text = text.text,
        color = Color(text.color),
        fontFamily = fontFamilyOf(text.fontFamily),
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .graphicsLayer {
                translationX = offsetX.value
                translationY = offsetY.value
            }
            .pointerInput(text.id, boxWidth, boxHeight) {
                // Restarts with a new text or box size, for the same fraction conversion as the
                // sticker drag.
                textDragGesture(boxWidth, boxHeight, { x, y -> move(x, y) }, offsetX, offsetY)
            }
    )
    }
}

/**
 * The brush layer: finished strokes plus the one being drawn, painted by DrawingEngine as in the
 * saved image. Drawn offscreen, so eraser strokes clear earlier strokes and not the photo.
 */
@Composable
fun DrawingCanvasOverlay(
    strokes: List<DrawingStroke>,
    color: Int,
    size: Float,
    isEraser: Boolean,
    onStrokeComplete: (List<DrawingPoint>) -> Unit
) {
    // The gesture collects points in currentPoints and publishes them as a list in livePoints;
    // drawing reads only livePoints, and the finished point list goes to the callback.
    val currentPoints = remember { mutableStateListOf<DrawingPoint>() }
    val livePoints = remember { mutableStateOf<List<DrawingPoint>>(emptyList()) }
    // The gesture is keyed on Unit, so the completion callback is read through updated state to
    // reach the newest one.
    val complete by rememberUpdatedState(onStrokeComplete)
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .pointerInput(Unit) { collectDrawingStrokes(currentPoints, livePoints) { complete(it) } }
    ) {
        // Reading the state in the draw block redraws the canvas each time a new point list is
        // published.
        val live = livePoints.value
        drawIntoCanvas { canvas ->
            strokes.forEach { DrawingEngine.drawStroke(canvas.nativeCanvas, it) }
            if (live.isNotEmpty()) {
                // color, size and isEraser apply only to the stroke in progress; in eraser mode it
                // is painted as transparent with the eraser flag set.
                val liveColor = if (isEraser) android.graphics.Color.TRANSPARENT else color
                DrawingEngine.drawStroke(canvas.nativeCanvas, DrawingStroke(live, liveColor, size, isEraser))
            }
        }
    }
}

/** The text being typed, shown over a dimmed image while the text editor is open. */
@Composable
fun TextPreviewOverlay(draft: String, color: Int, fontFamily: String, modifier: Modifier = Modifier) {
    // A 35% black scrim darkens the image so the centred draft stays readable in any chosen
    // colour.
    Box(modifier = modifier.background(Color.Black.copy(alpha = 0.35f)), contentAlignment = Alignment.Center) {
        Text(
            text = draft,
            color = Color(color),
            fontFamily = fontFamilyOf(fontFamily),
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * Undo and redo sit at the end of the row; a disabled button ignores taps and is tinted
 * textSecondary instead of textPrimary.
 */
@Composable
fun EditorUndoRedoRow(canUndo: Boolean, canRedo: Boolean, onUndo: () -> Unit, onRedo: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End
    ) {
        IconButton(onClick = onUndo, enabled = canUndo) {
            Icon(
                Icons.AutoMirrored.Filled.Undo,
                contentDescription = null,
                tint = if (canUndo) WeldeniaColors.textPrimary else WeldeniaColors.textSecondary
            )
        }
        IconButton(onClick = onRedo, enabled = canRedo) {
            Icon(
                Icons.AutoMirrored.Filled.Redo,
                contentDescription = null,
                tint = if (canRedo) WeldeniaColors.textPrimary else WeldeniaColors.textSecondary
            )
        }
    }
}

/** Brightness / saturation / warmth, each on one slider (0..1, 0.5 leaves the image as it is). */
@Composable
fun AdjustmentPanel(
    mode: AdjustmentMode,
    intensity: Float,
    onModeSelected: (AdjustmentMode) -> Unit,
    onIntensityChange: (Float) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // A mode button is highlighted when it equals the current mode, and a tap only reports
            // that mode; the caller switches the slider's value.
            ToolButton(stringResource(R.string.editor_adjust_brightness), mode == AdjustmentMode.BRIGHTNESS) {
                onModeSelected(AdjustmentMode.BRIGHTNESS)
            }
            ToolButton(stringResource(R.string.editor_adjust_saturation), mode == AdjustmentMode.SATURATION) {
                onModeSelected(AdjustmentMode.SATURATION)
            }
            ToolButton(stringResource(R.string.editor_adjust_warmth), mode == AdjustmentMode.WARMTH) {
                onModeSelected(AdjustmentMode.WARMTH)
            }
        }
        // One slider serves all three modes, and the caller passes the intensity for whichever
        // mode is active.
        EditorSlider(intensity, 0f..1f, onIntensityChange)
    }
}

/** Cancel (close) and confirm (check) at the foot of a tool panel. */
@Composable
fun EditorBottomActions(onCancel: () -> Unit, onConfirm: () -> Unit) {
    // navigationBarsPadding keeps both buttons above the system navigation bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onCancel) {
            Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(28.dp), tint = WeldeniaColors.textPrimary)
        }
        IconButton(onClick = onConfirm) {
            Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(28.dp), tint = WeldeniaColors.textPrimary)
        }
    }
}

/** The filter presets in a row: a thumbnail of the current preview over each name. */
@Composable
fun FilterCarousel(
    options: List<EditorFilterOption>,
    selectedIndex: Int,
    previewPath: String?,
    onSelect: (Int) -> Unit
) {
    // The model is rebuilt only when the preview path changes, and the same model feeds every
    // thumbnail, so the presets differ here only in name and border.
    val model = remember(previewPath) { imageModelOf(previewPath) }
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)
    ) {
        // Selection goes by position, so a selectedIndex outside the list, such as -1, highlights
        // no preset.
        itemsIndexed(options) { index, option ->
            val selected = index == selectedIndex
            Column(
                modifier = Modifier.clickable { onSelect(index) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Crop fills the 64 dp square, and the unselected border is transparent rather
                // than absent, so the tile size does not change on selection.
                AsyncImage(
                    model = model,
                    contentDescription = option.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(WeldeniaColors.card)
                        .border(
                            width = 2.dp,
                            color = if (selected) WeldeniaColors.orange else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                )
                Text(
                    text = option.name,
                    color = if (selected) WeldeniaColors.orange else WeldeniaColors.textSecondary,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
        }
    }
}

/** Brush size (2–48 px), colour swatches and the eraser toggle. */
@Composable
fun BrushPanel(
    size: Float,
    color: Int,
    isEraser: Boolean,
    onSizeChange: (Float) -> Unit,
    onColorSelected: (Int) -> Unit,
    onToggleEraser: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // In eraser mode null is passed, which matches no swatch, so no colour shows as
            // selected; tapping a swatch only reports the colour, and any change to eraser mode is
            // left to the caller.
            ColorSwatches(selected = if (isEraser) null else color, onSelect = onColorSelected, modifier = Modifier.weight(1f))
            IconToggle(Icons.Outlined.CleaningServices, isEraser, onToggleEraser)
        }
        // The slider allows brush sizes from 2 to 48.
        EditorSlider(size, 2f..48f, onSizeChange)
    }
}

/** The emoji stickers in a grid; a tap places one on the image. */
@Composable
fun StickerPickerGrid(emojis: List<String>, onSelect: (String) -> Unit) {
    // The item content is built once for each emojis and onSelect pair and reused for every cell
    // instead of being rebuilt on each recomposition.
    val itemContent = remember(emojis, onSelect) { StickerPickerGridItemContent(emojis, onSelect) }
    // Eight fixed columns in a 220 dp tall grid, so 40 emojis make 5 rows, and rows beyond the
    // height scroll inside the grid.
    LazyVerticalGrid(
        columns = GridCells.Fixed(8),
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .padding(horizontal = 8.dp)
    ) {
        // One item per emoji, each drawn by the remembered content for its index.
        items(
            count = emojis.size,
            contentType = StickerPickerGridContentType(StickerPickerGridNullType, emojis)
        ) { index -> itemContent(this, index) }
    }
}

/** Text entry with colour and font choices, and its own cancel / confirm. */
@Composable
fun TextEditorPanel(
    draft: String,
    color: Int,
    fontFamily: String,
    onDraftChange: (String) -> Unit,
    onColorSelected: (Int) -> Unit,
    onFontSelected: (String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // The field uses the chosen font, but its text colour stays textPrimary; the chosen colour
        // shows in the swatches and the preview overlay.
        TextField(
            value = draft,
            onValueChange = onDraftChange,
            placeholder = { Text(stringResource(R.string.editor_text_hint), color = WeldeniaColors.textSecondary) },
            textStyle = androidx.compose.ui.text.TextStyle(color = WeldeniaColors.textPrimary, fontFamily = fontFamilyOf(fontFamily)),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = WeldeniaColors.card,
                unfocusedContainerColor = WeldeniaColors.card,
                cursorColor = WeldeniaColors.orange,
                focusedIndicatorColor = WeldeniaColors.orange
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        )
        // The current text colour is always passed here, so one swatch is highlighted whenever the
        // colour is in the list.
        ColorSwatches(selected = color, onSelect = onColorSelected, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One "Aa" sample per font, drawn in that font; selection matches the stored name
            // exactly, so a name outside textFonts highlights none.
            for (font in textFonts) {
                val selected = font == fontFamily
                Text(
                    text = "Aa",
                    fontFamily = fontFamilyOf(font),
                    color = if (selected) WeldeniaColors.orange else WeldeniaColors.textPrimary,
                    fontSize = 18.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, if (selected) WeldeniaColors.orange else WeldeniaColors.divider, RoundedCornerShape(8.dp))
                        .clickable { onFontSelected(font) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
        }
        // The same cancel and confirm row as the other tools, placed inside this panel so it sits
        // under the text controls.
        EditorBottomActions(onCancel, onConfirm)
    }
}

/** Rotate by 90° clockwise and reset, under the crop preview. */
@Composable
fun CropControlsPanel(onRotate: () -> Unit, onReset: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Both actions only call back, and the caller applies the rotation and the reset to the
        // transform it passes to EditorCropPreview.
        LabeledAction(Icons.Outlined.RotateRight, stringResource(R.string.editor_crop_rotate), onRotate)
        LabeledAction(Icons.Outlined.RestartAlt, stringResource(R.string.editor_crop_reset), onReset)
    }
}

/**
 * Clickable comes before padding, so the tap area covers the padding around the icon and label.
 */
@Composable
private fun LabeledAction(icon: ImageVector, label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, contentDescription = label, tint = WeldeniaColors.textPrimary)
        Text(label, color = WeldeniaColors.textSecondary, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
    }
}

/**
 * Clipping comes before clickable, so the press ripple follows the rounded shape, and the padding
 * inside it widens the tap target.
 */
@Composable
private fun ToolButton(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = label,
        color = if (selected) WeldeniaColors.orange else WeldeniaColors.textSecondary,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        fontSize = 14.sp,
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    )
}

/**
 * The icon turns orange while the option is on; the button only reports taps.
 */
@Composable
private fun IconToggle(icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = null, tint = if (selected) WeldeniaColors.orange else WeldeniaColors.textPrimary)
    }
}

/**
 * A swatch counts as selected when its packed colour equals the selected value; null matches none,
 * and the selected swatch gets a 3 dp orange ring instead of a 1 dp divider ring.
 */
@Composable
private fun ColorSwatches(selected: Int?, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (swatch in swatchColors) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color(swatch))
                    .border(
                        width = if (swatch == selected) 3.dp else 1.dp,
                        color = if (swatch == selected) WeldeniaColors.orange else WeldeniaColors.divider,
                        shape = CircleShape
                    )
                    .clickable { onSelect(swatch) }
            )
        }
    }
}

/**
 * A full-width slider in the editor's orange over a divider-coloured track; the value range and
 * change handling come from the caller.
 */
@Composable
private fun EditorSlider(value: Float, range: ClosedFloatingPointRange<Float>, onValueChange: (Float) -> Unit) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        valueRange = range,
        colors = SliderDefaults.colors(
            thumbColor = WeldeniaColors.orange,
            activeTrackColor = WeldeniaColors.orange,
            inactiveTrackColor = WeldeniaColors.divider
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
