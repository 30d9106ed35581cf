/*
 * A Compose screen for editing one image. It hands the image URI to EditorViewModel once and then
 * draws everything from that view model's uiState flow: a square preview, either the crop preview
 * or the image with its stickers, texts and brush strokes, and below it either the tool bar or the
 * panel for the selected tool. Every user action goes straight back to a view model method, and
 * the next state emission redraws the screen. System back and the arrow button both go through
 * tryBack, which asks before discarding unsaved edits.
 */
@file:JvmName("EditorScreenKt")

package com.weldenia.presentation.editor

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Brush
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.EmojiEmotions
import androidx.compose.material.icons.outlined.FilterVintage
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import java.io.File

@Composable
fun EditorScreen(
    imageUri: String,
    onDone: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: EditorViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's flow into Compose state, so each emission recomposes
    // the screen with the new state value.
    val state by viewModel.uiState.collectAsState()
    // This flag lives in composition, not in the view model, and uses remember rather than
    // rememberSaveable, so a configuration change resets it to hidden.
    var showExitDialog by remember { mutableStateOf(false) }

    // Keyed on imageUri, so init runs once when the screen enters composition and again only if a
    // different URI string is passed, not on every recomposition.
    LaunchedEffect(imageUri) {
        viewModel.init(Uri.parse(imageUri))
    }

    if (showExitDialog) {
        // The first callback only hides the dialog. The second hides it and then leaves the screen
        // through onBack without checking for unsaved changes again.
        EditorExitDialog(
            { showExitDialog = false },
            {
                showExitDialog = false
                onBack()
            }
        )
    }

    // Ask before leaving when there are unsaved edits.
    fun tryBack() {
        if (viewModel.hasUnsavedChanges()) {
            showExitDialog = true
        } else {
            onBack()
        }
    }

    // BackHandler is enabled by default, so while this screen is composed the system back gesture
    // is routed through tryBack instead of popping the screen directly.
    BackHandler { tryBack() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A reference to the local tryBack, so the arrow button takes the same unsaved-changes
            // path as system back.
            IconButton(onClick = ::tryBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = WeldeniaColors.textPrimary
                )
            }
            // The weighted spacer takes up all free width, which pushes the Done label to the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            // While processing, Done is both greyed and not clickable, so finishEditing cannot
            // start twice. onDone is handed to finishEditing rather than called here.
            Text(
                text = stringResource(R.string.editor_done),
                color = if (state.isProcessing) WeldeniaColors.textSecondary else WeldeniaColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clickable(enabled = !state.isProcessing) { viewModel.finishEditing(onDone) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }

        // Absolute paths load as files, anything else as a URI.
        val imageModel: Comparable<*>? = remember(state.previewPath, state.originalUri) {
            val path = state.previewPath ?: state.originalUri?.toString()
            if (path != null) {
                if (path.startsWith("/")) {
                    File(path)
                } else if (!path.startsWith("content:") && !path.startsWith("file:")) {
                    Uri.parse(path)
                } else {
                    Uri.parse(path)
                }
            } else {
                // Null when there is neither a preview nor an original URI. The remember keys mean
                // this is recomputed only when one of those two values changes.
                null
            }
        }

        // aspectRatio(1f) comes after fillMaxWidth and the 16 dp padding, so the preview is a
        // square whose side is the screen width minus 32 dp.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .aspectRatio(1f)
        ) {
            // Box size in pixels. It is passed to every overlay and to addStroke, so positions and
            // strokes share one frame: this square, not the image bounds inside it.
            val boxWidth = constraints.maxWidth.toFloat()
            val boxHeight = constraints.maxHeight.toFloat()
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The crop tool replaces the whole preview, so stickers, texts and strokes are not
                // drawn while cropping.
                when (state.selectedTool) {
                    EditorTool.CROP -> {
                        EditorCropPreview(
                            imageModel,
                            state.cropRotation,
                            state.cropScale,
                            state.cropOffsetX,
                            state.cropOffsetY,
                            viewModel::updateCropTransform,
                            Modifier.fillMaxSize()
                        )
                    }
                    else -> {
                        // ContentScale.Fit can letterbox a non-square image inside the square box,
                        // which is why overlays are sized by the box rather than the image.
                        AsyncImage(
                            model = imageModel,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                        // Overlays are drawn after the image, in list order, so later stickers sit
                        // above earlier ones and all texts sit above all stickers.
                        for (sticker in state.placedStickers) {
                            StickerOverlay(
                                sticker,
                                boxWidth,
                                boxHeight,
                                { x, y -> viewModel.updateStickerPosition(sticker.id, x, y) },
                                { viewModel.removeSticker(sticker.id) }
                            )
                        }
                        for (text in state.placedTexts) {
                            TextOverlay(
                                text,
                                boxWidth,
                                boxHeight,
                                { x, y -> viewModel.updateTextPosition(text.id, x, y) }
                            )
                        }
                        // This outer branch also runs for no tool and for the other tools, so the
                        // drawing surface is added only while the brush is selected.
                        if (state.selectedTool == EditorTool.BRUSH) {
                            DrawingCanvasOverlay(
                                state.currentStrokes,
                                state.brushColor,
                                state.brushSize,
                                state.isEraser,
                                { viewModel.addStroke(it, boxWidth, boxHeight) }
                            )
                        }
                        // The unconfirmed draft is drawn over the placed texts while the editor is
                        // open, so the user sees it before confirmText commits it.
                        if (state.showTextEditor) {
                            TextPreviewOverlay(
                                state.textDraft,
                                state.textColor,
                                state.textFontFamily,
                                Modifier.fillMaxSize()
                            )
                        }
                    }
                }
                // Placed after the when block inside the centered Box, so the spinner is drawn on
                // top of both the crop preview and the normal preview.
                if (state.isProcessing) {
                    CircularProgressIndicator(color = WeldeniaColors.orange)
                }
            }
        }

        // The undo and redo buttons appear for every tool except stickers and are hidden on the
        // tool bar. Undo availability comes from canUndo(), read on each recomposition; redo
        // availability comes from the redoStack in state.
        if (state.selectedTool != null && state.selectedTool != EditorTool.STICKERS) {
            EditorUndoRedoRow(
                viewModel.canUndo(),
                state.redoStack.isNotEmpty(),
                viewModel::undo,
                viewModel::redo
            )
        }

        when (state.selectedTool) {
            null -> {
                // With no tool selected, this spacer fills the space left in the column, so the
                // tool bar sits at the bottom of the screen.
                Spacer(Modifier.weight(1f))
                // selectedTool is always null in this branch, so no tool is drawn highlighted.
                EditorToolbar(state.selectedTool, viewModel::selectTool)
            }
            EditorTool.BRIGHTNESS -> {
                AdjustmentPanel(
                    state.adjustmentMode,
                    state.intensity,
                    viewModel::selectAdjustmentMode,
                    viewModel::onIntensityChange
                )
                // For adjust, filter, brush and stickers, both the cancel and the confirm
                // callbacks call closeSubTool. This screen does nothing different for cancel.
                EditorBottomActions(
                    { viewModel.closeSubTool() },
                    { viewModel.closeSubTool() }
                )
            }
            EditorTool.FILTER -> {
                // The current preview path is passed so the carousel can work from the edited
                // image rather than the original URI.
                FilterCarousel(
                    viewModel.getFilterOptions(),
                    state.selectedFilterIndex,
                    state.previewPath,
                    viewModel::selectFilterIndex
                )
                EditorBottomActions(
                    { viewModel.closeSubTool() },
                    { viewModel.closeSubTool() }
                )
            }
            EditorTool.BRUSH -> {
                BrushPanel(
                    state.brushSize,
                    state.brushColor,
                    state.isEraser,
                    viewModel::setBrushSize,
                    viewModel::setBrushColor,
                    viewModel::toggleEraser
                )
                EditorBottomActions(
                    { viewModel.closeSubTool() },
                    { viewModel.closeSubTool() }
                )
            }
            EditorTool.STICKERS -> {
                StickerPickerGrid(viewModel.getStickerEmojis(), viewModel::addSticker)
                EditorBottomActions(
                    { viewModel.closeSubTool() },
                    { viewModel.closeSubTool() }
                )
            }
            EditorTool.TEXT -> {
                // The text tool shows nothing below the preview until showTextEditor is set. It
                // also has no separate bottom actions, because the panel takes cancel and confirm
                // itself.
                if (state.showTextEditor) {
                    TextEditorPanel(
                        state.textDraft,
                        state.textColor,
                        state.textFontFamily,
                        viewModel::onTextDraftChange,
                        viewModel::setTextColor,
                        viewModel::setTextFont,
                        {
                            // Cancel closes the text editor first and then leaves the text tool.
                            viewModel.closeTextEditor()
                            viewModel.closeSubTool()
                        },
                        viewModel::confirmText
                    )
                }
            }
            EditorTool.CROP -> {
                CropControlsPanel(viewModel::rotateCropClockwise, viewModel::resetCrop)
                // Crop is the only tool whose confirm action differs from cancel: it calls
                // applyCrop with an empty completion callback.
                EditorBottomActions(
                    { viewModel.closeSubTool() },
                    { viewModel.applyCrop { } }
                )
            }
        }
    }
}

/**
 * Draws the six tools as icon-and-label columns, centered in one row above the navigation bar, and
 * reports a tap through onToolSelected.
 */
@Composable
private fun EditorToolbar(selectedTool: EditorTool?, onToolSelected: (EditorTool) -> Unit) {
    // Each entry is tool to (label to icon). stringResource can only be called during composition,
    // so the list is rebuilt on each recomposition, and its order is the order shown on screen.
    val tools = listOf(
        EditorTool.BRUSH to (stringResource(R.string.editor_tool_brush) to Icons.Outlined.Brush),
        EditorTool.STICKERS to (stringResource(R.string.editor_tool_stickers) to Icons.Outlined.EmojiEmotions),
        EditorTool.TEXT to (stringResource(R.string.editor_tool_text) to Icons.Outlined.TextFields),
        EditorTool.BRIGHTNESS to (stringResource(R.string.editor_tool_adjust) to Icons.Outlined.Tune),
        EditorTool.FILTER to (stringResource(R.string.editor_tool_filter) to Icons.Outlined.FilterVintage),
        EditorTool.CROP to (stringResource(R.string.editor_tool_crop) to Icons.Outlined.Crop)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        for ((tool, labelAndIcon) in tools) {
            val (label, icon) = labelAndIcon
            // The whole column is the tap target, so a tap on either the icon or the label selects
            // the tool.
            Column(
                modifier = Modifier.clickable { onToolSelected(tool) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    icon,
                    contentDescription = label,
                    modifier = Modifier.size(26.dp),
                    tint = if (selectedTool == tool) WeldeniaColors.orange else WeldeniaColors.textPrimary
                )
                Text(
                    text = label,
                    modifier = Modifier.padding(top = 6.dp),
                    color = if (selectedTool == tool) WeldeniaColors.orange else WeldeniaColors.textSecondary,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
