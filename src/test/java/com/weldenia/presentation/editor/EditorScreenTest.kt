package com.weldenia.presentation.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.WeldeniaApplication
import com.weldenia.presentation.theme.WeldeniaTheme
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditorScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var donePath: String? = null
    private var backs = 0
    private lateinit var vm: EditorViewModel

    @Before
    fun showEditor() {
        WeldeniaApplication.appContext = context
        val file = File(context.cacheDir, "screen_source.png")
        val source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        vm = EditorViewModel(context)
        compose.setContent {
            WeldeniaTheme {
                EditorScreen(Uri.fromFile(file).toString(), { donePath = it }, { backs++ }, vm)
            }
        }
    }

    // The view model's work returns to the main looper, which Robolectric runs only when idled.
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out in ${vm.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.waitForIdle()
    }

    private fun drawAcrossThePreview() {
        compose.onNodeWithText("Brush").performClick()
        compose.onRoot().performTouchInput {
            swipe(Offset(width * 0.1f, height * 0.15f), Offset(width * 0.45f, height * 0.15f), 300)
        }
        compose.waitForIdle()
        assertEquals(1, vm.uiState.value.currentStrokes.size)
    }

    @Test
    fun exitDialog_keepEditingStays_discardLeavesWithoutResult() {
        compose.onAllNodes(hasClickAction()).onFirst().performClick() // back arrow, nothing edited yet
        assertEquals(1, backs)

        drawAcrossThePreview()
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("Discard changes?").assertExists()
        compose.onNodeWithText("Keep editing").performClick()
        compose.onNodeWithText("Discard changes?").assertDoesNotExist()
        assertEquals(1, backs)
        assertEquals(1, vm.uiState.value.currentStrokes.size)

        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("Discard").performClick()
        compose.onNodeWithText("Discard changes?").assertDoesNotExist()
        assertEquals(2, backs)
        assertNull(donePath)
    }

    @Test
    fun filterDrawingStickerText_thenDone_returnsTheEditedImage() {
        val confirm = { compose.onAllNodes(hasClickAction()).onLast().performClick() } // the panel's check
        compose.onNodeWithText("Filter").performClick()
        compose.onNodeWithText("Document").performClick()
        awaitMain { vm.uiState.value.run { !isProcessing && previewPath?.startsWith("/") == true && selectedFilterIndex == 4 } }
        confirm()
        drawAcrossThePreview()
        confirm()
        compose.onNodeWithText("Stickers").performClick()
        compose.onNodeWithText("⭐").performClick()
        confirm()
        compose.onNodeWithText("Text").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Hi")
        confirm()
        assertEquals(1, vm.uiState.value.placedStickers.size)
        assertEquals("Hi", vm.uiState.value.placedTexts.single().text)
        compose.onNodeWithText("Done").performClick()
        awaitMain { donePath != null }

        val saved = BitmapFactory.decodeFile(donePath)
        val corner = saved.getPixel(195, 195)
        assertTrue("filtered to grey", kotlin.math.abs(Color.red(corner) - Color.blue(corner)) < 10)
        val stroke = vm.uiState.value.currentStrokes.single()
        val p = stroke.points[stroke.points.size / 2]
        // Stroke points are preview pixels, drawn as they are onto the image.
        assertTrue(p.x in 0f..199f && p.y in 0f..199f)
        val onStroke = saved.getPixel(p.x.toInt(), p.y.toInt())
        assertTrue("white brush stroke in the saved image", Color.red(onStroke) > 220 && Color.blue(onStroke) > 220)
        fun count(x0: Int, y0: Int, x1: Int, y1: Int, test: (Int) -> Boolean) =
            (x0 until x1).sumOf { x -> (y0 until y1).count { y -> test(saved.getPixel(x, y)) } }
        // Text "Hi" in white from (30, 90), 16 px high; the star from (70, 70), 128 px square.
        assertTrue("text", count(30, 92, 60, 106) { Color.red(it) > 200 && Color.blue(it) > 200 } > 10)
        assertTrue("sticker", count(80, 120, 190, 190) { kotlin.math.abs(Color.red(it) - Color.blue(it)) > 40 } > 50)
        assertEquals(0, backs)
    }
}
