/*
 * Puts EditorScreen over a 200x200 red PNG in a ComponentActivity and checks how leaving behaves
 * before and after an edit. The screen reports a finished image through its done callback,
 * recorded in donePath, and leaving through its back callback, counted in backs. vm is kept so the
 * test can read the strokes directly. With nothing drawn, back leaves at once; after a stroke the
 * screen asks first.
 */
package com.weldenia.presentation.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditorScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Stays null unless the screen finishes with a saved path; leaving by discard must not set it.
     */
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

    /**
     * Chooses the Brush tool by its label, then swipes along one horizontal line near the top of
     * the root, from 10% to 45% of its width over 300 ms, which must give exactly one stroke.
     */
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
        // onBackPressed must run on the main thread; it takes the same path as the system back
        // key.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() } // system back
        compose.onNodeWithText("Discard changes?").assertExists()
        compose.onNodeWithText("Keep editing").performClick()
        compose.onNodeWithText("Discard changes?").assertDoesNotExist()
        assertEquals(1, backs)
        assertEquals(1, vm.uiState.value.currentStrokes.size)

        // With a stroke present the back arrow opens the dialog too; Discard then leaves once
        // more, still without a result.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("Discard").performClick()
        compose.onNodeWithText("Discard changes?").assertDoesNotExist()
        assertEquals(2, backs)
        assertNull(donePath)
    }
}
