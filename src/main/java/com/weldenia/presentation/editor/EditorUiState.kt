/*
 * Holds the editor screen's whole visible state as one immutable snapshot: the source image and
 * preview path, the active tool and adjustment, busy and error flags, undo and redo histories of
 * strings, and the drawing, sticker, text and crop settings.
 */
package com.weldenia.presentation.editor

import android.net.Uri
import com.weldenia.core.utils.DrawingStroke

/**
 * Defaults describe a fresh editor with nothing loaded. The 0xFFFFFFFF literals are Long in
 * Kotlin, so toInt() keeps their bits as an Int color.
 */
data class EditorUiState(
    val originalUri: Uri? = null,
    val previewPath: String? = null,
    val selectedTool: EditorTool? = null,
    val adjustmentMode: AdjustmentMode = AdjustmentMode.BRIGHTNESS,
    val selectedFilterIndex: Int = 0,
    val intensity: Float = 0.5f,
    val isProcessing: Boolean = false,
    val error: String? = null,
    val undoStack: List<String> = emptyList(),
    val redoStack: List<String> = emptyList(),
    // Drawing
    val brushSize: Float = 12f,
    val brushColor: Int = 0xFFFFFFFF.toInt(),
    val isEraser: Boolean = false,
    val currentStrokes: List<DrawingStroke> = emptyList(),
    // Stickers
    val placedStickers: List<PlacedSticker> = emptyList(),
    // Text
    val placedTexts: List<PlacedText> = emptyList(),
    val showTextEditor: Boolean = false,
    val textDraft: String = "",
    val textColor: Int = 0xFFFFFFFF.toInt(),
    val textFontFamily: String = "sans-serif",
    // Crop
    val cropRotation: Float = 0f,
    val cropScale: Float = 1f,
    val cropOffsetX: Float = 0f,
    val cropOffsetY: Float = 0f,
)
