package com.weldenia.presentation.editor

import android.content.Context
import android.graphics.Bitmap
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

    @Test
    fun aTapAndTheHintAddNoLayer_undoDropsTheStroke_andFailedDecodeReportsAnError() {
        val vm = EditorViewModel(context)
        vm.init(source(Color.WHITE))
        vm.addStroke(listOf(DrawingPoint(50f, 50f)), 200f, 200f) // a single tap is no stroke
        assertTrue(vm.uiState.value.currentStrokes.isEmpty())
        vm.selectTool(EditorTool.TEXT)
        vm.confirmText() // still the hint: no layer
        assertTrue(vm.uiState.value.placedTexts.isEmpty())
        vm.addStroke(listOf(DrawingPoint(0f, 0f), DrawingPoint(20f, 20f)), 200f, 200f)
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
