/*
 * Keeps the photo editor's whole state in one immutable EditorUiState inside a StateFlow, and
 * turns each user action into an updated copy of it. Filters and adjustments are rendered on the
 * IO dispatcher from originalUri into a JPEG in the cache directory. Its path becomes previewPath,
 * and the old path is pushed onto undoStack. Stickers, texts and strokes stay as overlay lists
 * until finishEditing draws them onto the current preview. applyCrop writes a rotated file that
 * becomes the new originalUri. Undo removes overlays first and then steps back through earlier
 * preview files.
 */
package com.weldenia.presentation.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldenia.R
import com.weldenia.WeldeniaApplication
import com.weldenia.core.utils.DrawingEngine
import com.weldenia.core.utils.DrawingPoint
import com.weldenia.core.utils.DrawingStroke
import com.weldenia.core.utils.EmojiBitmap
import com.weldenia.core.utils.FilterParams
import com.weldenia.core.utils.ImageFilterProcessor
import com.weldenia.core.utils.ImageFilterType
import com.weldenia.core.utils.StickerEngine
import com.weldenia.core.utils.StickerLayer
import com.weldenia.core.utils.TextEngine
import com.weldenia.core.utils.TextLayer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The injected context is used only for string resources, while file and content-resolver work
 * goes through WeldeniaApplication.appContext.
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Every change goes through update or a whole-value assignment, so collectors of uiState
     * always see a complete, consistent snapshot.
     */
    private val _uiState = MutableStateFlow(EditorUiState())
    val uiState: StateFlow<EditorUiState> = _uiState.asStateFlow()

    /**
     * selectedFilterIndex indexes this list, so index 0 is the NONE entry that hasUnsavedChanges
     * treats as untouched. The first two BRIGHTNESS entries differ only in preset intensity, 0.58
     * against 0.5.
     */
    private val filterOptions = listOf(
        EditorFilterOption(
            name = context.getString(R.string.editor_filter_none),
            type = ImageFilterType.NONE
        ),
        EditorFilterOption(
            name = context.getString(R.string.editor_filter_autofix),
            type = ImageFilterType.BRIGHTNESS,
            intensity = 0.58f
        ),
        EditorFilterOption(
            name = context.getString(R.string.editor_filter_brightness),
            type = ImageFilterType.BRIGHTNESS,
            intensity = 0.5f
        ),
        EditorFilterOption(
            name = context.getString(R.string.editor_filter_contrast),
            type = ImageFilterType.CONTRAST,
            intensity = 0.5f
        ),
        EditorFilterOption(
            name = context.getString(R.string.editor_filter_document),
            type = ImageFilterType.BLACK_AND_WHITE,
            intensity = 0.5f
        )
    )

    private val stickerEmojis = listOf(
        "🍎", "💀", "🍭", "❤️", "💋", "🌈", "👁", "💄", "🦄", "❤️‍🔥",
        "⭐", "⚡", "💎", "🚀", "🐋", "☁️", "🍩", "💬", "🍦", "🍉",
        "😎", "🍡", "😊", "😛", "🍩", "💥", "📷", "💿", "📼", "🍌",
        "🕶", "✅", "🐱", "❌", "✨", "☂️", "👍", "🎉", "🔥", "🌟"
    )

    /**
     * A StateFlow hands its current value to a new collector, so the collector in init runs
     * applyAdjustments once at construction, while originalUri is still null and the call returns
     * early.
     */
    private val intensityDebounceFlow = MutableStateFlow(0.5f)

    /** The preview box, in pixels, that stroke points were drawn in; the saved image scales them to its size. */
    private var strokeBox = 1f to 1f

    init {
        viewModelScope.launch {
            intensityDebounceFlow.collect {
                applyAdjustments()
            }
        }
    }

    /**
     * Replaces the entire state, so overlays, both stacks and crop values from a previous image
     * are dropped; previewPath starts as the URI string, which decodeBitmap routes through the
     * content resolver.
     */
    fun init(uri: Uri) {
        _uiState.value = EditorUiState(
            originalUri = uri,
            previewPath = uri.toString()
        )
    }

    /**
     * Tapping the selected tool again deselects it, and showTextEditor turns on only when
     * switching to TEXT from another tool; for example, tapping TEXT while TEXT is selected gives
     * selectedTool null and showTextEditor false.
     */
    fun selectTool(tool: EditorTool) {
        _uiState.update {
            it.copy(
                selectedTool = if (it.selectedTool == tool) null else tool,
                showTextEditor = it.selectedTool != tool && tool == EditorTool.TEXT
            )
        }
        // Runs after the update, so the TEXT branch sees the toggled value; FILTER and BRIGHTNESS
        // re-render on both select and deselect, because the rendered filter type depends on
        // selectedTool.
        when (tool) {
            EditorTool.FILTER -> applyAdjustments()
            EditorTool.BRIGHTNESS -> applyAdjustments()
            EditorTool.TEXT -> if (_uiState.value.selectedTool == EditorTool.TEXT) openTextEditor()
            else -> {}
        }
    }

    /**
     * index must lie in 0 until filterOptions.size or the lookup throws; the slider jumps to that
     * option's preset, so index 1 sets intensity 0.58.
     */
    fun selectFilterIndex(index: Int) {
        _uiState.update {
            it.copy(
                selectedFilterIndex = index,
                intensity = filterOptions[index].intensity
            )
        }
        applyAdjustments()
    }

    /**
     * Each slider step starts a render, and applyAdjustments cancels the one still running, so
     * only the last value reaches previewPath.
     */
    fun onIntensityChange(newIntensity: Float) {
        _uiState.update { it.copy(intensity = newIntensity) }
        applyAdjustments()
    }

    /**
     * The mode only matters while the BRIGHTNESS tool is selected, where it picks brightness,
     * warmth or saturation.
     */
    fun selectAdjustmentMode(mode: AdjustmentMode) {
        _uiState.update { it.copy(adjustmentMode = mode) }
        applyAdjustments()
    }

    // ===== Sticker actions =====
    fun addSticker(emoji: String) {
        // Positions are fractions of the image size, which compositeFinalImage multiplies by the
        // bitmap's width and height; 0.35 puts the sticker 35 percent across and down.
        val sticker = PlacedSticker(
            id = System.currentTimeMillis().toString(),
            emoji = emoji,
            x = 0.35f,
            y = 0.35f
        )
        _uiState.update { it.copy(placedStickers = it.placedStickers + sticker) }
    }

    /**
     * dx and dy replace x and y rather than being added, so callers pass the new absolute
     * fractional position; every sticker with a matching id is moved.
     */
    fun updateStickerPosition(id: String, dx: Float, dy: Float) {
        _uiState.update {
            it.copy(
                placedStickers = it.placedStickers.map { s ->
                    if (s.id == id) s.copy(x = dx, y = dy) else s
                }
            )
        }
    }

    /**
     * Removes every sticker with that id and leaves the list unchanged when none matches.
     */
    fun removeSticker(id: String) {
        _uiState.update { it.copy(placedStickers = it.placedStickers.filter { s -> s.id != id }) }
    }

    // ===== Text actions =====
    fun openTextEditor() {
        // The draft is preset to the hint text, and confirmText treats an unchanged hint as no
        // text.
        val defaultDraft = context.getString(R.string.editor_text_hint)
        _uiState.update {
            it.copy(
                showTextEditor = true,
                selectedTool = EditorTool.TEXT,
                textDraft = defaultDraft
            )
        }
    }

    fun closeTextEditor() {
        _uiState.update { it.copy(showTextEditor = false) }
    }

    fun onTextDraftChange(value: String) {
        _uiState.update { it.copy(textDraft = value) }
    }

    /**
     * The draft is trimmed first, so "  Hi " is stored as "Hi"; a blank draft or one equal to the
     * hint only closes the editor and leaves selectedTool on TEXT.
     */
    fun confirmText() {
        val draft = _uiState.value.textDraft.trim()
        val defaultHint = context.getString(R.string.editor_text_hint)
        if (draft.isNotBlank() && draft != defaultHint) {
            // Colour and font are copied at confirm time, so later setTextColor or setTextFont
            // calls style only texts confirmed after them.
            val text = PlacedText(
                id = System.currentTimeMillis().toString(),
                text = draft,
                x = 0.15f,
                y = 0.45f,
                color = _uiState.value.textColor,
                fontFamily = _uiState.value.textFontFamily
            )
            _uiState.update {
                it.copy(
                    placedTexts = it.placedTexts + text,
                    showTextEditor = false,
                    selectedTool = null
                )
            }
        } else {
            closeTextEditor()
        }
    }

    /**
     * As with stickers, dx and dy are stored as the absolute fractional position.
     */
    fun updateTextPosition(id: String, dx: Float, dy: Float) {
        _uiState.update {
            it.copy(
                placedTexts = it.placedTexts.map { t ->
                    if (t.id == id) t.copy(x = dx, y = dy) else t
                }
            )
        }
    }

    fun removeText(id: String) {
        _uiState.update { it.copy(placedTexts = it.placedTexts.filter { t -> t.id != id }) }
    }

    fun setTextColor(color: Int) {
        _uiState.update { it.copy(textColor = color) }
    }

    fun setTextFont(family: String) {
        _uiState.update { it.copy(textFontFamily = family) }
    }

    // ===== Draw actions =====
    fun setBrushColor(color: Int) {
        // Picking a colour leaves eraser mode so the next stroke paints.
        _uiState.update { it.copy(brushColor = color, isEraser = false) }
    }

    fun setBrushSize(size: Float) {
        // Sizes are clamped, so 60 becomes 48 and 0 becomes 2.
        _uiState.update { it.copy(brushSize = size.coerceIn(2f, 48f)) }
    }

    fun toggleEraser() {
        _uiState.update { it.copy(isEraser = !it.isEraser) }
    }

    /**
     * A stroke needs at least two points, and shorter input is dropped. strokeBox is overwritten
     * with this stroke's box, and compositeFinalImage scales every stroke by that one box.
     */
    fun addStroke(points: List<DrawingPoint>, boxWidth: Float, boxHeight: Float) {
        if (points.size < 2) return
        strokeBox = boxWidth to boxHeight
        val state = _uiState.value
        // Eraser strokes carry a transparent colour plus the isEraser flag, which DrawingEngine
        // receives as part of the stroke.
        val stroke = DrawingStroke(
            points = points,
            color = if (state.isEraser) android.graphics.Color.TRANSPARENT else state.brushColor,
            size = state.brushSize,
            isEraser = state.isEraser
        )
        _uiState.update { it.copy(currentStrokes = it.currentStrokes + stroke) }
    }

    // ===== Crop/Rotate actions =====
    fun rotateCropClockwise() {
        // Adds 90 degrees, and setCropRotation wraps the result, so 270 becomes 0.
        setCropRotation(_uiState.value.cropRotation + 90f)
    }

    /**
     * Stored for the crop UI; only rotation is applied to pixels, and cropScale is also read by
     * hasUnsavedChanges.
     */
    fun updateCropTransform(scale: Float, offsetX: Float, offsetY: Float) {
        _uiState.update {
            it.copy(
                cropScale = scale,
                cropOffsetX = offsetX,
                cropOffsetY = offsetY
            )
        }
    }

    fun setCropRotation(rotation: Float) {
        // Kotlin's % keeps the sign, so 450 gives 90 while -90 stays -90, which postRotate handles
        // the same way.
        _uiState.update { it.copy(cropRotation = rotation % 360f) }
    }

    fun resetCrop() {
        _uiState.update {
            it.copy(
                cropRotation = 0f,
                cropScale = 1f,
                cropOffsetX = 0f,
                cropOffsetY = 0f
            )
        }
    }

    /**
     * The state is captured once before launching, so the rotation used is the one at the moment
     * of the tap.
     */
    fun applyCrop(onCropped: (String) -> Unit) {
        val current = _uiState.value
        val sourceUri = current.originalUri ?: return
        // Cancels any render still running so its result cannot overwrite previewPath after the
        // crop lands.
        renderJob?.cancel()
        viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            try {
                val result = withContext(Dispatchers.IO) {
                    // Starts from the current preview, so filters already rendered are kept in the
                    // cropped file.
                    val srcPath = current.previewPath ?: sourceUri.toString()
                    val bitmap = decodeBitmap(srcPath) ?: return@withContext null
                    val matrix = Matrix()
                    if (current.cropRotation != 0f) {
                        matrix.postRotate(current.cropRotation)
                    }
                    val cropped = if (current.cropRotation != 0f) {
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    } else bitmap

                    val file = File(WeldeniaApplication.appContext.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
                    FileOutputStream(file).use { out ->
                        cropped.compress(Bitmap.CompressFormat.JPEG, 92, out)
                    }
                    // Without rotation, cropped and bitmap are the same object and neither line
                    // recycles it; with rotation, each line frees one of the two.
                    if (cropped != bitmap) cropped.recycle()
                    if (bitmap != cropped) bitmap.recycle()
                    file
                }

                // A failed decode ends loading without setting error, and onCropped is not
                // called.
                if (result == null) {
                    _uiState.update { it.copy(isProcessing = false) }
                    return@launch
                }

                // The cropped file becomes originalUri, so later renders in applyAdjustments start
                // from it, and the crop values reset because the rotation is now in the pixels.
                _uiState.update {
                    it.copy(
                        isProcessing = false,
                        previewPath = result.absolutePath,
                        originalUri = Uri.fromFile(result),
                        selectedTool = null,
                        undoStack = if (it.previewPath != null) it.undoStack + it.previewPath else it.undoStack,
                        cropRotation = 0f,
                        cropScale = 1f,
                        cropOffsetX = 0f,
                        cropOffsetY = 0f
                    )
                }
                onCropped(result.absolutePath)
            } catch (e: Exception) {
                // Decode, compress and file errors surface as the error message instead of calling
                // onCropped.
                _uiState.update { it.copy(isProcessing = false, error = e.message) }
            }
        }
    }

    // ===== Undo / Redo =====
    fun undo() {
        // Undo removes the newest sticker, then texts, then strokes, and only then restores a
        // preview; with one sticker and one filter render, the first undo removes the sticker and
        // the second restores the earlier preview.
        val state = _uiState.value
        if (state.placedStickers.isNotEmpty()) {
            _uiState.update { it.copy(placedStickers = it.placedStickers.dropLast(1)) }
            return
        }
        if (state.placedTexts.isNotEmpty()) {
            _uiState.update { it.copy(placedTexts = it.placedTexts.dropLast(1)) }
            return
        }
        if (state.currentStrokes.isNotEmpty()) {
            _uiState.update { it.copy(currentStrokes = it.currentStrokes.dropLast(1)) }
            return
        }
        // Only previewPath moves back; originalUri is kept, so the next render still starts from
        // the current base image.
        if (state.undoStack.isNotEmpty()) {
            val previous = state.undoStack.last()
            _uiState.update { s ->
                s.copy(
                    previewPath = previous,
                    redoStack = if (s.previewPath != null) s.redoStack + s.previewPath else s.redoStack,
                    undoStack = s.undoStack.dropLast(1)
                )
            }
        }
    }

    /**
     * Returns early on an empty redo stack; otherwise the current preview goes onto undoStack.
     * Each new render clears redoStack, and applyCrop keeps it.
     */
    fun redo() {
        val state = _uiState.value
        val next = state.redoStack.lastOrNull() ?: return
        _uiState.update { s ->
            s.copy(
                previewPath = next,
                undoStack = if (s.previewPath != null) s.undoStack + s.previewPath else s.undoStack,
                redoStack = s.redoStack.dropLast(1)
            )
        }
    }

    /**
     * True when either overlay lists or earlier previews remain, matching the branches undo can
     * take.
     */
    fun canUndo(): Boolean {
        val s = _uiState.value
        return s.undoStack.isNotEmpty() || s.currentStrokes.isNotEmpty()
                || s.placedStickers.isNotEmpty() || s.placedTexts.isNotEmpty()
    }

    /**
     * Also counts a non-default filter or slider, compared exactly against 0.5, so choosing the
     * 0.58 preset counts as a change.
     */
    fun hasUnsavedChanges(): Boolean {
        val s = _uiState.value
        return canUndo() || s.placedStickers.isNotEmpty() || s.placedTexts.isNotEmpty()
                || s.currentStrokes.isNotEmpty() || s.selectedFilterIndex != 0
                || s.intensity != 0.5f || s.cropRotation != 0f || s.cropScale != 1f
    }

    // ===== Sub-tool close =====
    fun closeSubTool() {
        // Closes the text editor without committing the draft.
        _uiState.update { it.copy(selectedTool = null, showTextEditor = false) }
    }

    fun getFilterOptions(): List<EditorFilterOption> = filterOptions

    fun getStickerEmojis(): List<String> = stickerEmojis

    /**
     * The state is read when the IO block runs. A null path clears loading without an error and
     * does not call onDone.
     */
    fun finishEditing(onDone: (String) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            try {
                val path = withContext(Dispatchers.IO) {
                    compositeFinalImage(_uiState.value)
                }
                _uiState.update { it.copy(isProcessing = false) }
                if (path != null) onDone(path)
            } catch (e: Exception) {
                _uiState.update { it.copy(isProcessing = false, error = e.message) }
            }
        }
    }

    // ===== Internal rendering =====
    // A new render cancels the one still running, so an older result never replaces a newer one.
    private var renderJob: Job? = null

    /**
     * Every render decodes originalUri rather than the preview, so filters replace each other
     * instead of stacking on earlier results.
     */
    private fun applyAdjustments() {
        val state = _uiState.value
        val uri = state.originalUri ?: return
        renderJob?.cancel()
        renderJob = viewModelScope.launch {
            _uiState.update { it.copy(isProcessing = true) }
            try {
                val result = withContext(Dispatchers.IO) {
                    // A failed decode throws, and the outer catch reports it through error.
                    val bitmap = decodeBitmap(uri.toString()) ?: throw IllegalStateException("Cannot decode")
                    // Caps the longest side at 1080 pixels; 4000 by 3000 gives ratio 0.27 and a
                    // 1080 by 810 preview.
                    val scaled = if (bitmap.width > 1080 || bitmap.height > 1080) {
                        val ratio = 1080f / maxOf(bitmap.width, bitmap.height)
                        val newBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * ratio).toInt(),
                            (bitmap.height * ratio).toInt(),
                            true
                        )
                        // Frees the full-size decode only when scaling returned a new bitmap.
                        if (newBitmap != bitmap) bitmap.recycle()
                        newBitmap
                    } else bitmap

                    val filterType = if (state.selectedTool == EditorTool.BRIGHTNESS) {
                        when (state.adjustmentMode) {
                            AdjustmentMode.BRIGHTNESS -> ImageFilterType.BRIGHTNESS
                            AdjustmentMode.WARMTH -> ImageFilterType.WARMTH
                            AdjustmentMode.SATURATION -> ImageFilterType.SATURATION
                        }
                    } else {
                        filterOptions[state.selectedFilterIndex].type
                    }

                    // Saturation maps the slider around 1, so 0.5 gives 1, 0 gives 0 and 1 gives
                    // 2; NONE always gets 0.5.
                    val intensityValue = if (filterType == ImageFilterType.SATURATION) {
                        (state.intensity - 0.5f) * 2f + 1f
                    } else if (filterType == ImageFilterType.NONE) {
                        0.5f
                    } else {
                        state.intensity
                    }

                    // The adjustment panel renders on top of the selected filter at that
                    // filter's own intensity, so a filter chosen before is kept.
                    val filtered = if (state.selectedTool == EditorTool.BRIGHTNESS) {
                        val option = filterOptions[state.selectedFilterIndex]
                        ImageFilterProcessor.applyFilter(scaled, FilterParams(option.type, option.intensity))
                    } else scaled
                    // The chosen filter type applies at the computed intensity, on top of the base
                    // filter when the adjustment tool is active.
                    val edited = ImageFilterProcessor.applyFilter(
                        filtered,
                        FilterParams(filterType, intensityValue)
                    )

                    val file = File(WeldeniaApplication.appContext.cacheDir, "preview_${System.currentTimeMillis()}.jpg")
                    FileOutputStream(file).use { out ->
                        edited.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    }
                    // Intermediate bitmaps are freed only when a filter pass returned a different
                    // object, so the bitmap being kept is never recycled.
                    if (edited != scaled) scaled.recycle()
                    if (filtered != scaled && filtered != edited) filtered.recycle()
                    file
                }

                // The old preview becomes an undo step and redoStack is cleared, since redo
                // entries no longer follow from this state.
                _uiState.update {
                    it.copy(
                        isProcessing = false,
                        previewPath = result.absolutePath,
                        undoStack = if (it.previewPath != null) it.undoStack + it.previewPath else it.undoStack,
                        redoStack = emptyList()
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled render neither sets error nor clears isProcessing; the
                // newer render that cancelled it does that.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(isProcessing = false, error = e.message) }
            }
        }
    }

    /**
     * Falls back to originalUri when there is no preview, and returns null when neither exists or
     * decoding fails.
     */
    private fun compositeFinalImage(state: EditorUiState): String? {
        val sourcePath = state.previewPath ?: state.originalUri?.toString() ?: return null
        var bitmap = decodeBitmap(sourcePath) ?: return null

        // applyCrop resets cropRotation to 0, so this only rotates when a rotation was set but
        // never applied.
        if (state.cropRotation != 0f) {
            val matrix = Matrix().apply { postRotate(state.cropRotation) }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated != bitmap) bitmap.recycle()
            bitmap = rotated
        }

        // Stickers and texts are drawn straight onto the decoded bitmap.
        val canvas = Canvas(bitmap)

        // Each emoji is rendered at 128 pixels, drawn in list order so later stickers cover
        // earlier ones, and freed right after drawing.
        state.placedStickers.forEach { sticker ->
            val emojiBitmap = EmojiBitmap.fromEmoji(sticker.emoji, 128)
            val stickerLayer = StickerLayer(
                bitmap = emojiBitmap,
                x = sticker.x * bitmap.width,
                y = sticker.y * bitmap.height,
                scale = sticker.scale
            )
            StickerEngine.drawSticker(canvas, stickerLayer)
            emojiBitmap.recycle()
        }

        // Font size is 8 percent of the image width, so a 1080-pixel-wide image gets 86.4-pixel
        // text.
        state.placedTexts.forEach { text ->
            val textLayer = TextLayer(
                text = text.text,
                x = text.x * bitmap.width,
                y = text.y * bitmap.height,
                fontSize = bitmap.width * 0.08f,
                color = text.color,
                fontFamily = text.fontFamily
            )
            TextEngine.drawText(canvas, textLayer)
        }

        if (state.currentStrokes.isNotEmpty()) {
            // Strokes go on a separate layer that is merged afterwards, so they are drawn after
            // the stickers and texts.
            val drawingBitmap = DrawingEngine.createDrawingBitmap(bitmap.width, bitmap.height)
            val drawingCanvas = Canvas(drawingBitmap)
            // Maps preview-box coordinates to image pixels; a 360 by 480 box on a 1080 by 1440
            // image scales both axes by 3.
            drawingCanvas.scale(bitmap.width / strokeBox.first, bitmap.height / strokeBox.second)
            state.currentStrokes.forEach { stroke ->
                DrawingEngine.drawStroke(drawingCanvas, stroke)
            }
            val merged = DrawingEngine.mergeDrawingLayer(bitmap, drawingBitmap)
            // The base bitmap is freed only when the merge returned a new bitmap, and the layer is
            // always freed.
            if (merged != bitmap) bitmap.recycle()
            drawingBitmap.recycle()
            bitmap = merged
        }

        // Writes at quality 92 with a time-based name in the cache directory, then frees the
        // bitmap because only the path is returned.
        val outputFile = File(WeldeniaApplication.appContext.cacheDir, "edited_${System.currentTimeMillis()}.jpg")
        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)
        }
        bitmap.recycle()
        return outputFile.absolutePath
    }

    // Absolute file paths are decoded directly; anything else is treated as a content URI.
    // Decoded mutable, so compositeFinalImage can draw on the bitmap itself.
    private fun decodeBitmap(source: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inMutable = true }
        return if (source.startsWith("/")) {
            BitmapFactory.decodeFile(source, options)
        } else {
            val uri = android.net.Uri.parse(source)
            // The stream is closed by use; a null stream or failed decode yields null, which each
            // caller treats as a failed load.
            WeldeniaApplication.appContext.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
    }
}
