package com.weldenia.presentation.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.WeldeniaApplication
import com.weldenia.core.utils.DrawingPoint
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // The view model reads and writes files through the application context, which the app's
    // onCreate stores; set here too so the test does not depend on which Application runs.
    @Before
    fun appContext() {
        WeldeniaApplication.appContext = context
    }

    // A 200x200 PNG of one colour, opened as a file:// URI the way a picked photo arrives.
    private fun source(color: Int): Uri {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(context.cacheDir, "source_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    // Waits for the render started by the last action to land in previewPath.
    private fun EditorViewModel.awaitRender(previous: String?) =
        waitUntil { check(uiState.value.error == null) { uiState.value.error!! }; !uiState.value.isProcessing && uiState.value.previewPath != previous && uiState.value.previewPath!!.startsWith("/") }

    private fun EditorViewModel.done(): Bitmap {
        var path: String? = null
        finishEditing { path = it }
        waitUntil { path != null }
        assertTrue(path!!.startsWith(context.cacheDir.absolutePath))
        return BitmapFactory.decodeFile(path)
    }

    private fun assertColor(expected: Int, actual: Int, tolerance: Int = 12) {
        val diffs = listOf(Color.red(expected) - Color.red(actual), Color.green(expected) - Color.green(actual),
            Color.blue(expected) - Color.blue(actual))
        assertTrue("expected #%06X, got #%06X".format(expected and 0xFFFFFF, actual and 0xFFFFFF), diffs.all { kotlin.math.abs(it) <= tolerance })
    }

    @Test
    fun filterBrightnessAndStroke_reachTheSavedImage() {
        val original = Color.rgb(200, 40, 40)
        val vm = EditorViewModel(context)
        vm.init(source(original))

        vm.selectTool(EditorTool.FILTER)
        val before = vm.uiState.value.previewPath
        vm.selectFilterIndex(4) // Document: black and white
        vm.awaitRender(before)
        vm.closeSubTool()

        // Brightness is rendered on top of the filter chosen before.
        vm.selectTool(EditorTool.BRIGHTNESS)
        val filteredPreview = vm.uiState.value.previewPath
        vm.onIntensityChange(0.8f) // +60 on 0..255
        vm.awaitRender(filteredPreview)
        vm.closeSubTool()

        vm.selectTool(EditorTool.BRUSH)
        vm.setBrushColor(Color.BLUE)
        vm.setBrushSize(20f)
        vm.addStroke(listOf(DrawingPoint(10f, 100f), DrawingPoint(100f, 100f), DrawingPoint(190f, 100f)))
        vm.addStroke(listOf(DrawingPoint(50f, 50f))) // a single tap is no stroke
        assertEquals(1, vm.uiState.value.currentStrokes.size)
        assertTrue(vm.hasUnsavedChanges())

        val saved = vm.done()
        assertEquals(200, saved.width)
        val grey = saved.getPixel(100, 20)
        // Document turns (200, 40, 40) into grey 74; brightness adds 60.
        assertColor(Color.rgb(134, 134, 134), grey, 6)
        assertColor(Color.BLUE, saved.getPixel(100, 100))
        assertColor(grey, saved.getPixel(100, 180))
        assertEquals(false, vm.uiState.value.isProcessing)
    }

    @Test
    fun stickerAndText_reachTheSavedImage() {
        val vm = EditorViewModel(context)
        vm.init(source(Color.BLACK))
        vm.addSticker(vm.getStickerEmojis()[3])
        vm.selectTool(EditorTool.TEXT)
        assertTrue(vm.uiState.value.showTextEditor)
        vm.confirmText() // still the hint: no layer
        assertTrue(vm.uiState.value.placedTexts.isEmpty())
        vm.selectTool(EditorTool.TEXT)
        vm.onTextDraftChange("  Hi  ")
        vm.setTextColor(Color.YELLOW)
        vm.confirmText()
        assertEquals("Hi", vm.uiState.value.placedTexts.single().text)
        assertEquals(false, vm.uiState.value.showTextEditor)

        val saved = vm.done()
        // Text top-left at (30, 90), 16 px high; sticker top-left at (70, 70), 128 px square.
        fun changed(x0: Int, y0: Int, x1: Int, y1: Int) =
            (x0 until x1).sumOf { x -> (y0 until y1).count { y -> Color.red(saved.getPixel(x, y)) > 60 } }
        assertTrue("text drawn", changed(30, 90, 60, 110) > 10)
        assertTrue("sticker drawn", changed(80, 80, 190, 190) > 100)
        assertEquals(0, changed(0, 0, 25, 25))
    }

    @Test
    fun undoDropsTheStroke_andFailedDecodeReportsAnError() {
        val vm = EditorViewModel(context)
        vm.init(source(Color.WHITE))
        vm.addStroke(listOf(DrawingPoint(0f, 0f), DrawingPoint(20f, 20f)))
        vm.undo()
        assertTrue(vm.uiState.value.currentStrokes.isEmpty())
        assertEquals(false, vm.hasUnsavedChanges())

        vm.init(Uri.fromFile(File(context.cacheDir, "missing.jpg")))
        vm.selectTool(EditorTool.FILTER)
        waitUntil { vm.uiState.value.error != null }
        assertNotNull(vm.uiState.value.error)
        assertEquals(false, vm.uiState.value.isProcessing)
    }
}
