/*
 * Provides three full-screen Compose editors for the upload flow: a finger-drawing canvas that
 * exports to a JPEG, a picker of preset activities, feelings and emoji, and a colored note card
 * with free text. DrawScreen keeps committed strokes, an undo list and the drag in progress in
 * remembered state. Drag callbacks build the live path, and release commits it to strokes. "Done"
 * passes the strokes, chosen background and measured canvas size to saveDrawing, which replays
 * them onto an android.graphics bitmap and returns a file Uri or null. The status and note screens
 * keep no results of their own and report choices only through their callbacks, while
 * clickableNoRipple gives most of the taps their ripple-free behaviour.
 */
package com.weldenia.presentation.upload

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.components.SelectionBadge
import com.weldenia.presentation.theme.WeldeniaColors
import java.io.File
import java.io.FileOutputStream

// ─────────────────────────────────────────────────────────────────────────────
// CAMERA DRAW SCREEN
// ─────────────────────────────────────────────────────────────────────────────

private val DrawBackgrounds = listOf(
    Color.White,
    Color(0xFF2C2C2E),
    Color(0xFFFFB6C1),
    Color(0xFF87CEEB),
    Color(0xFFFFE066),
    Color(0xFFB8E6B8),
)

/**
 * onDone fires only when saveDrawing produced a file. A tap on Done before the canvas is measured,
 * or one whose save throws, leaves the screen as it is with no feedback. The back arrow calls
 * onBack directly and keeps nothing.
 */
@Composable
fun DrawScreen(
    onBack: () -> Unit,
    onDone: (Uri) -> Unit,
) {
    val context = LocalContext.current
    // Index into DrawBackgrounds, starting at the first entry. It drives the canvas fill and the
    // eraser color. It is read again at save time, so the exported bitmap uses the background
    // selected when Done is tapped.
    var selectedBgIdx by remember { mutableIntStateOf(0) }

    // Committed strokes in drawing order. The canvas paints them first to last, so later strokes
    // cover earlier ones, and undo takes from the end of this list.
    val strokes     = remember { mutableStateListOf<DrawStroke>() }
    // Strokes taken off by undo, newest last. Redo moves the last entry back onto strokes, and any
    // new drag clears this list, so redo only restores strokes undone since the last drawing.
    val redoStack   = remember { mutableStateListOf<DrawStroke>() }
    // Path of the drag in progress, null between gestures. It is kept apart from strokes so it can
    // be drawn live with the current brush until onDragEnd commits it.
    var currentPath by remember { mutableStateOf<Path?>(null) }
    val orange = WeldeniaColors.Orange
    // The live path is drawn with this value on every frame, while a DrawStroke copies it only
    // when the drag ends.
    var selectedColor  by remember { mutableStateOf(orange) }
    // Stroke width in canvas pixels, not dp: 6 by default, and 4, 8, 16 or 24 after a brush
    // button. saveDrawing uses the same number on a bitmap of the canvas's own pixel size, so
    // exported lines keep their on-screen thickness.
    var brushWidth     by remember { mutableStateOf(6f) }
    // Filled by onSizeChanged with the drawing area's pixel size. It stays zero until first
    // layout, and saveDrawing returns null while either dimension is zero.
    var canvasSize     by remember { mutableStateOf(IntSize.Zero) }

    Column(
        modifier = Modifier.fillMaxSize().background(WeldeniaColors.Background),
    ) {
        // ── Top bar ──────────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = WeldeniaColors.TextPrimary)
            }
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.common_done),
                modifier = Modifier
                    .clickableNoRipple {
                        // Save drawing to a temp file in the cache dir
                        val saved = saveDrawing(context.cacheDir, DrawBackgrounds[selectedBgIdx], strokes, canvasSize)
                        // The bitmap is built and written synchronously inside the tap handler. A
                        // null result, from an unmeasured canvas or a caught exception, is
                        // ignored.
                        if (saved != null) onDone(saved)
                    }
                    .padding(12.dp),
                color = WeldeniaColors.TextPrimary,
                fontWeight = FontWeight.Bold,
            )
        }

        // ── Background palette ────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The selected swatch gets a 3 dp orange border. Every other swatch gets a 0 dp
            // transparent one, so each box takes the same modifier chain.
            DrawBackgrounds.forEachIndexed { i, color ->
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(color)
                        .border(if (selectedBgIdx == i) 3.dp else 0.dp, if (selectedBgIdx == i) orange else Color.Transparent, RoundedCornerShape(12.dp))
                        .clickableNoRipple { selectedBgIdx = i },
                )
            }
        }

        // ── Canvas ───────────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(DrawBackgrounds[selectedBgIdx])
                .onSizeChanged { canvasSize = it },
        ) {
            // pointerInput keyed on Unit installs the detector once. The callbacks still see later
            // brush changes because the delegated state is read when they run, not when they are
            // created.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Only drags produce strokes. A tap that never moves past touch slop does
                        // not reach onDragStart, so nothing is recorded for it.
                        detectDragGestures(
                            onDragStart = { offset ->
                                currentPath = Path().apply { moveTo(offset.x, offset.y) }
                                redoStack.clear()
                            },
                            onDrag = { change, _ ->
                                currentPath?.let { p ->
                                    // A new Path instance makes the state change visible to the canvas
                                    currentPath = Path().apply {
                                        // Each move copies all earlier geometry into the new Path,
                                        // so the work per event grows with stroke length. For
                                        // example, 100 move events copy roughly 1+2+…+100 ≈ 5,000
                                        // segments over the whole stroke.
                                        addPath(p)
                                        // Successive pointer positions are joined by straight
                                        // segments, so a fast drag shows corners that only the
                                        // round cap softens on screen.
                                        lineTo(change.position.x, change.position.y)
                                    }
                                }
                            },
                            onDragEnd = {
                                currentPath?.let {
                                    // The stroke keeps the path object with the color and width
                                    // current at release. The path is not altered afterwards
                                    // because onDrag always builds a fresh instance.
                                    strokes.add(
                                        DrawStroke(
                                            path  = it,
                                            color = selectedColor,
                                            width = brushWidth,
                                        )
                                    )
                                }
                                currentPath = null
                            },
                        )
                    },
            ) {
                // Committed strokes use round caps in list order. saveDrawing replays the same
                // order so the export stacks them the same way.
                strokes.forEach { s ->
                    drawPath(s.path, s.color, style = Stroke(width = s.width, cap = StrokeCap.Round))
                }
                // The live path is painted last, over every committed stroke, with the current
                // brush settings until onDragEnd moves it into strokes.
                currentPath?.let {
                    drawPath(it, selectedColor, style = Stroke(width = brushWidth, cap = StrokeCap.Round))
                }
            }
        }

        // ── Undo / redo and brush palette ─────────────────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Undo and redo move the same DrawStroke objects between the two lists, so one stroke
            // can go back and forth any number of times.
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // Undo
                Icon(
                    Icons.AutoMirrored.Filled.Undo,
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple {
                        if (strokes.isNotEmpty()) {
                            // removeAt(lastIndex) takes the newest stroke. The emptiness check
                            // keeps it from being called with index -1 on an empty list.
                            redoStack.add(strokes.removeAt(strokes.lastIndex))
                        }
                    },
                    tint = WeldeniaColors.TextPrimary,
                )
                // Redo
                Text(
                    "↪",
                    modifier = Modifier.clickableNoRipple {
                        if (redoStack.isNotEmpty()) {
                            // Re-appending restores the original order. For example, with strokes
                            // [A, B], two undos leave the redo list as [B, A]. Two redos then pop
                            // A and then B, giving [A, B] again.
                            strokes.add(redoStack.removeAt(redoStack.lastIndex))
                        }
                    },
                    color = WeldeniaColors.TextPrimary,
                    fontSize = 22.sp,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each brush preset sets a width and also resets the color to orange. Picking a
                // brush after the eraser or the blue toggle therefore draws orange again.
                Text("✏️", modifier = Modifier.clickableNoRipple { brushWidth = 4f; selectedColor = orange }, fontSize = 28.sp)
                Text("🖊️", modifier = Modifier.clickableNoRipple { brushWidth = 8f; selectedColor = orange }, fontSize = 28.sp)
                Text("🖍️", modifier = Modifier.clickableNoRipple { brushWidth = 16f; selectedColor = orange }, fontSize = 28.sp)
                // Eraser: paints with the current background color
                Text(
                    "🧽",
                    modifier = Modifier.clickableNoRipple {
                        // The eraser is an ordinary stroke 24 px wide, painted in the background
                        // selected at the moment of the tap. It covers earlier strokes instead of
                        // removing them, and undo treats it like any other stroke.
                        brushWidth = 24f
                        selectedColor = DrawBackgrounds[selectedBgIdx]
                    },
                    fontSize = 28.sp,
                )
                // Current color; tapping toggles between orange and blue
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(selectedColor)
                        .border(2.dp, Color.White, CircleShape)
                        .clickableNoRipple {
                            // Any color other than orange, including an eraser color, switches to
                            // orange, and only orange switches to blue. The width is left as it
                            // was, so after the eraser the next color keeps the 24 px width.
                            selectedColor = if (selectedColor == orange) Color(0xFF2196F3) else orange
                        },
                )
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// MY STATUS SCREEN
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun MyStatusScreen(
    onBack: () -> Unit,
    onStatusSelected: (String) -> Unit,
) {
    // Labels come from stringResource on each recomposition, so they follow the current locale. A
    // chip reports its emoji and label joined by one space.
    val statuses = listOf(
        "😴" to stringResource(R.string.status_sleeping),
        "📖" to stringResource(R.string.status_studying),
        "🍔" to stringResource(R.string.status_eating),
        "🎧" to stringResource(R.string.status_music)
    )
    val feelings = listOf("😄" to stringResource(R.string.status_happy), "😔" to stringResource(R.string.status_sad))
    // Sixteen emoji in six fixed columns fill three rows of 6, 6 and 4 cells.
    val emos     = listOf("😀","😁","😂","🥰","😍","😎","🤔","😴","😭","😡","🥳","😇","🤗","😬","🙄","😤")

    Column(
        Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0xFF3D7EAA), Color(0xFF1A4D5C)))),
    ) {
        WeldeniaTopBar(stringResource(R.string.status_title), onBack)
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.status_activities), color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
            Row(
                Modifier.padding(vertical = 12.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each chip's lambda captures its own pair, so the reported string matches the
                // tapped chip.
                statuses.forEach { (emoji, label) ->
                    StatusChip(emoji, label) { onStatusSelected("$emoji $label") }
                }
            }

            Text(stringResource(R.string.status_feelings), modifier = Modifier.padding(top = 16.dp), color = Color.White, fontWeight = FontWeight.SemiBold)
            Row(
                Modifier.padding(vertical = 12.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                feelings.forEach { (emoji, label) ->
                    StatusChip(emoji, label) { onStatusSelected("$emoji $label") }
                }
            }

            Text(stringResource(R.string.status_emo_level), modifier = Modifier.padding(top = 16.dp), color = Color.White, fontWeight = FontWeight.SemiBold)
            // The grid is held at 280 dp. Rows beyond that height scroll inside the grid rather
            // than extending the Column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier.padding(top = 12.dp).height(280.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Emoji cells use the standard clickable with a ripple, unlike the chips, and
                // report the bare emoji with no label.
                items(emos) { emoji ->
                    Box(Modifier.background(Color(0xFF2a2045), RoundedCornerShape(12.dp)).clickable { onStatusSelected(emoji) }.padding(8.dp)) {
                        Text(emoji, fontSize = 24.sp)
                    }
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// NOTE SCREEN
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun NoteScreen(
    onBack: () -> Unit,
    onSend: (String) -> Unit,
    viewModel: UploadViewModel,
) {

    // The avatar and the name below it both fall back to defaults while this value is null.
    val user by viewModel.currentUser.collectAsState()

    // 3 gradient pairs for the note card
    val colors = listOf(
        Color(0xFFFF5E8E) to Color(0xFFFF3D6E),
        WeldeniaColors.Orange to WeldeniaColors.OrangeGradientEnd,
        Color(0xFF9B6DFF) to Color(0xFF7B4FE0),
    )
    var text          by remember { mutableStateOf("") }
    // Always 0, 1 or 2, because only the pill loop over the three pairs sets it.
    var noteColorIdx  by remember { mutableIntStateOf(0) }
    // Rebuilt on every recomposition from the selected pair, so a pill tap recolors the card
    // immediately.
    val noteBrush = Brush.verticalGradient(listOf(colors[noteColorIdx].first, colors[noteColorIdx].second))

    Column(Modifier.fillMaxSize().background(WeldeniaColors.Background)) {
        WeldeniaTopBar(stringResource(R.string.note_title), onBack) { }
        Text(
            stringResource(R.string.common_send),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = WeldeniaColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
        )

        Row(
            Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Avatar circle
                Box(Modifier.size(64.dp)) {
                    // A null user and a null URL both become the empty string, which sends
                    // rendering to the initial branch.
                    val avatarUrl = user?.avatarUrl ?: ""
                    // Placeholder avatars fall back to the initial
                    if (!avatarUrl.isBlank() && !avatarUrl.contains("picsum.photos")) {
                        AsyncImage(
                            model = avatarUrl,
                            contentDescription = user?.username,
                            modifier = Modifier.fillMaxSize().clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        Box(
                            Modifier.fillMaxSize().clip(CircleShape).background(Color(0xFFF23878)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Uppercases the username's first character. A null user or an empty
                            // name gives null, and the Text shows the localized "me" string
                            // instead.
                            val initial = user?.username?.firstOrNull()?.toString()?.uppercase()
                            Text(
                                initial ?: stringResource(R.string.common_me),
                                color = Color.White,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                    // The badge sits on the avatar's top-end corner, and its first argument is
                    // always true here.
                    SelectionBadge(true, Modifier.align(Alignment.TopEnd))
                }
                // ifBlank also catches whitespace-only names, so both they and a null user show
                // the "me" string.
                Text(
                    user?.username?.ifBlank { stringResource(R.string.common_me) } ?: stringResource(R.string.common_me),
                    modifier = Modifier.padding(top = 6.dp),
                    color = WeldeniaColors.TextSecondary,
                    fontSize = 12.sp,
                )
            }
        }

        // Note card
        Box(
            Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier.size(260.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(noteBrush)
                    .padding(20.dp),
            ) {
                Box(
                    Modifier.align(Alignment.TopCenter)
                        .size(60.dp, 24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White.copy(alpha = 0.35f)),
                )

                // The text lives only in this composable. Nothing trims or checks it before
                // onSend, so an empty string can be sent.
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                    textStyle = TextStyle(color = Color.White.copy(alpha = 0.9f), fontSize = 18.sp, textAlign = TextAlign.Center),
                    decorationBox = { inner ->
                        if (text.isEmpty()) {
                            // The hint shows only while the text is empty. inner() is still called
                            // after it, so the input field and cursor stay present beneath the
                            // hint.
                            Text(
                                stringResource(R.string.note_hint),
                                Modifier.fillMaxWidth(),
                                color = Color.White.copy(alpha = 0.5f),
                                textAlign = TextAlign.Center,
                            )
                        }
                        inner()
                    },
                )
            }
        }

        Row(
            Modifier.fillMaxWidth().padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color pills
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each Pair is destructured into the gradient's start and end colors, so pill i
                // previews exactly the card gradient selected by index i.
                colors.forEachIndexed { i, (start, end) ->
                    Box(
                        modifier = Modifier.size(36.dp)
                            .clip(CircleShape)
                            .background(Brush.verticalGradient(listOf(start, end)))
                            .border(if (noteColorIdx == i) 2.dp else 0.dp, if (noteColorIdx == i) Color.White else Color.Transparent, CircleShape)
                            .clickableNoRipple { noteColorIdx = i },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (noteColorIdx == i) {
                            // The check mark repeats the selection cue of the white border, so the
                            // chosen pill is marked twice.
                            Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
                        }
                    }
                }
            }
            Spacer(Modifier.weight(1f))
            // The blue pill passes the raw text to onSend on each tap, so repeated taps send it
            // repeatedly.
            Box(
                Modifier.clip(RoundedCornerShape(24.dp))
                    .background(Color(0xFF2196F3))
                    .clickableNoRipple { onSend(text) }
                    .padding(horizontal = 28.dp, vertical = 14.dp),
            ) { Text(stringResource(R.string.common_send), color = Color.White, fontWeight = FontWeight.SemiBold) }
        }
    }
}

// ── Helpers ───────────────────────────────────────────────────────────────────

@Composable
private fun StatusChip(emoji: String, label: String, onClick: () -> Unit) {
    // Padding comes after clickableNoRipple, so the padded area is part of the tap target along
    // with the emoji and label.
    Column(
        Modifier.clip(RoundedCornerShape(18.dp))
            .background(Color.White.copy(alpha = 0.12f))
            .clickableNoRipple(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(emoji, fontSize = 28.sp)
        Text(label, modifier = Modifier.padding(top = 6.dp), color = Color.White, fontSize = 12.sp)
    }
}

/** Click handling without the ripple indication. */
internal fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    // composed allows remember to be called, giving each modified element its own interaction
    // source. indication = null turns off the ripple, while the click itself behaves as with plain
    // clickable.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * Rasterize the strokes to a JPEG file in cacheDir and return its Uri.
 * Returns null when the canvas has no size yet or saving fails.
 */
private fun saveDrawing(
    cacheDir: File,
    bgColor: Color,
    strokes: List<DrawStroke>,
    size: IntSize,
): android.net.Uri? {
    // Before first layout the size is zero, and createBitmap would throw on a zero dimension.
    if (size.width <= 0 || size.height <= 0) return null
    
    return try {
        // ARGB_8888 takes 4 bytes per pixel, so a 1000 × 1500 canvas needs about 6 MB before
        // compression.
        val bmp = android.graphics.Bitmap.createBitmap(size.width, size.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bmp)
        // The background is filled before any stroke, so strokes draw on top of it, as they do on
        // screen.
        canvas.drawColor(bgColor.toArgb())

        // Round joins are set here, while the on-screen Stroke keeps its default join, so sharp
        // corners can render slightly differently in the file.
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            style = android.graphics.Paint.Style.STROKE
            strokeCap = android.graphics.Paint.Cap.ROUND
            strokeJoin = android.graphics.Paint.Join.ROUND
        }

        strokes.forEach { s ->
            paint.color = s.color.toArgb()
            // The width is used as raw pixels, matching the on-screen Stroke, because both
            // canvases share the same pixel dimensions.
            paint.strokeWidth = s.width
            // asAndroidPath exposes the platform path behind the Compose Path. Pointer coordinates
            // are local to the canvas, so they map one to one onto the bitmap.
            canvas.drawPath(s.path.asAndroidPath(), paint)
        }

        // A millisecond timestamp gives each save its own file name in the cache directory.
        // Earlier drawings are not deleted here.
        val file = File(cacheDir, "drawing_${System.currentTimeMillis()}.jpg")
        // The drawing is JPEG-compressed at quality 94. use closes the stream even when compress
        // throws.
        FileOutputStream(file).use { out ->
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 94, out)
        }
        // Frees the bitmap's pixel memory once the file has been written and the stream closed.
        bmp.recycle()
        // Returns a file-scheme Uri pointing into the app's cache directory.
        android.net.Uri.fromFile(file)
    } catch (e: Throwable) {
        // Catching Throwable also turns an OutOfMemoryError from createBitmap into null instead of
        // a crash.
        null
    }
}
