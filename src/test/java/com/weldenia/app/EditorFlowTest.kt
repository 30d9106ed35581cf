/*
 * Checks that an edited gallery photo reaches a friend with its edits in the pixels. ed_bob is
 * registered and ann's session stored, and ann adds bob before launch. Only READ_MEDIA_IMAGES is
 * granted, so the Camera tab's latest-photo button starts an ACTION_GET_CONTENT pick, which the
 * test answers with a solid (200, 40, 40) 400×400 PNG. From there the test goes through the crop
 * screen, the send screen's edit button and each editor tool, then captions the photo and sends it
 * to ed_bob. Compose effects run on a StandardTestDispatcher, so every step polls through
 * waitUntil, which also runs the main looper, before it acts. At the end the posted image is
 * downloaded and checked pixel by pixel.
 */
package com.weldenia.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** From the app's start: a gallery photo, its crop, SendPhoto, the editor's tools, Done, sent to a friend. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the filters, strokes, sticker and text
@Config(application = WeldeniaApplication::class, qualifiers = "w411dp-h891dp")
class EditorFlowTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    // Effects resume on the test thread: the crop screen's scope navigates after its IO work.
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    /**
     * The application context, used for string resources, permissions and the cache directory.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Called once before the test, ahead of the StartSupport.api() calls in the test body.
            StartSupport.backend()
        }
    }

    /**
     * Each poll moves the paused main looper forward by 50 ms before checking done, so posted work
     * and IO callbacks get to run between checks.
     */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * True when at least one node's text equals text exactly; it does not wait.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // Effects run on the test dispatcher, so each step waits for what it acts on.
    private fun await(matcher: SemanticsMatcher) = rule.onNode(matcher).also {
        // onNode resolves its node only when an action or assertion runs, so waiting here after
        // building the interaction still means the action finds the node.
        waitUntil { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Waits for a node with exactly this text, then clicks it.
     */
    private fun tap(text: String) = await(hasText(text)).performClick()

    /**
     * Matches nodes with Role Button; it tells the Camera tab apart from other nodes described as
     * "Camera".
     */
    private val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun galleryPhoto_filterBrightnessStrokeStickerText_reachTheFriendsFeedEdited() {
        // The registration response's token is used to read bob's invite code and, later, his
        // feed.
        val bob = runBlocking { StartSupport.api().register(RegisterRequestDto("ed_bob", "ed_bob@example.org", "pw-ed_bob")) }
        val bobsCode = runBlocking { StartSupport.api(bob.token).getMyInviteCode() }.inviteCode
        val annToken = StartSupport.storeSessionFor("ed_ann")
        // Ann adds bob by his code before launch, so ed_bob is listed on the send screen.
        runBlocking { StartSupport.api(annToken).addFriendByInviteCode(AddFriendRequestDto(bobsCode)) }
        // Cleared before launch, as in CameraSendFlowTest, so FileProvider does not reuse a cache
        // root left in its static map.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // Without the camera permission no camera is opened: the photo comes from the gallery.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picked photo lives in this test's cache directory and is handed to the app as a file
        // Uri.
        val photo = File(context.cacheDir, "gallery_red.png")
        // A single colour, saved as lossless PNG, keeps every pixel at (200, 40, 40), which the
        // grey value checked at the end is worked out from.
        Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: Activity
            // Local to the test; it is needed to read and answer the activity's pick request.
            scenario.onActivity { activity = it }
            // Waits for the Camera tab itself, using the Button role to exclude other nodes with
            // the same description.
            waitUntil { rule.onAllNodes(hasContentDescription("Camera") and tab).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasContentDescription("Camera") and tab).performClick()
            // Matches the latest-photo button by its string description.
            val gallery = hasContentDescription(context.getString(R.string.camera_latest_photo))
            waitUntil { rule.onAllNodes(gallery).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(gallery).performClick()
            // Takes the intent the app started for a result; the assertion requires it to be a
            // content pick.
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // Delivers RESULT_OK with the file Uri as if the user had picked the photo, which
            // moves the app on to cropping.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

            // The crop screen's check, then SendPhoto's edit button (after Close).
            val send = context.getString(R.string.upload_send)
            // The crop_rotate label only appears on the crop screen.
            waitUntil { shown(context.getString(R.string.crop_rotate)) }
            // Index 1 is the second clickable node in tree order, which on the crop screen is the
            // check.
            rule.onAllNodes(hasClickAction())[1].performClick()
            waitUntil { shown(send) && shown("ed_bob") }
            // On the send screen the second clickable node in tree order is the edit button that
            // follows Close.
            rule.onAllNodes(hasClickAction())[1].performClick()
            waitUntil { shown(context.getString(R.string.editor_done)) }

            // Every open tool panel is closed by its last clickable node in tree order, so adding
            // a clickable node after the check would change what confirm taps.
            val confirm = { rule.onAllNodes(hasClickAction()).onLast().performClick() } // the panel's check
            tap(context.getString(R.string.editor_tool_filter))
            // Document is a filter chip shown once the Filter tool is open.
            tap("Document")
            // The condition is true at once, but the poll still idles the looper for 50 ms, giving
            // the filter work one turn before confirming.
            waitUntil { true }
            confirm()
            tap(context.getString(R.string.editor_tool_adjust))
            // The adjust slider starts at 0.5 in 0..1; waiting for that exact state means the tool
            // has opened, and SetProgress then moves it to full.
            await(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f)))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
            waitUntil { true }
            confirm()
            tap(context.getString(R.string.editor_tool_brush))
            // Only waits for the brush-size slider at its default, 12 in 2..48; the width 12 is
            // assumed by the stroke check at the end.
            await(hasProgressBarRangeInfo(ProgressBarRangeInfo(12f, 2f..48f)))
            // The square preview sits 16 dp in from the sides, below the 64 dp bar whose middle is Done's.
            val bar = rule.onNodeWithText(context.getString(R.string.editor_done)).fetchSemanticsNode().boundsInRoot
            // The preview's 16 dp side inset, in pixels at the test's density.
            val inset = with(rule.density) { 16.dp.toPx() }
            rule.onRoot().performTouchInput {
                // box is the square preview's side; top adds 2 × 16 = 32 dp to the bar's centre,
                // which reaches the bar's bottom edge, where the preview begins.
                val box = width - 2 * inset
                val top = bar.center.y + 2 * inset
                // A horizontal stroke at half the preview's height, from 30 % to 80 % of its
                // width, drawn over 300 ms.
                swipe(Offset(inset + box * 0.3f, top + box * 0.5f), Offset(inset + box * 0.8f, top + box * 0.5f), 300)
            }
            confirm()
            tap(context.getString(R.string.editor_tool_stickers))
            // The star is the sticker the colour check at the end looks for.
            tap("⭐")
            confirm()
            tap(context.getString(R.string.editor_tool_text))
            // Replaces whatever the text field held with "Hi".
            await(hasSetTextAction()).performTextReplacement("Hi")
            confirm()
            // Done returns to the send screen with the edited image.
            tap(context.getString(R.string.editor_done))

            waitUntil { shown(send) }
            // Typed after the send label shows, so the caption goes to the send screen's field and
            // not to the editor's.
            await(hasSetTextAction()).performTextInput("edited")
            tap("ed_bob")
            tap(send)
            // Polls bob's feed until the upload is there.
            waitUntil { runBlocking { StartSupport.api(bob.token).getFeed(0) }.posts.isNotEmpty() }

            // single also asserts that bob got exactly one post.
            val post = runBlocking { StartSupport.api(bob.token).getFeed(0) }.posts.single()
            assertEquals("edited", post.caption)
            // Fetches the image by its URL with no Authorization header.
            val bytes = OkHttpClient().newCall(Request.Builder().url(post.imageUrl).build()).execute().use { it.body!!.bytes() }
            val sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every pixel of the sent image, read once for the sticker count.
            val pixels = IntArray(sent.width * sent.height).also { sent.getPixels(it, 0, sent.width, 0, 0, sent.width, sent.height) }
            // Document turns (200, 40, 40) into grey 74; full brightness adds 100.
            val corner = sent.getPixel(sent.width - 3, sent.height - 3)
            // Red and blue both within 10 of 174 also shows that the corner is grey, no longer
            // red.
            assertEquals(174f, Color.red(corner).toFloat(), 10f)
            assertEquals(174f, Color.blue(corner).toFloat(), 10f)
            // The white stroke across the middle, from 30 % to 80 % of the width and 12 of the preview's
            // 379 px thick, as drawn; the white text left of it; the star's colours.
            fun white(x: Int, y: Int) = sent.getPixel(x, y).let { Color.red(it) > 235 && Color.green(it) > 235 && Color.blue(it) > 235 }
            // White rows at 55 % of the width fall inside the stroke's 30–80 % span and right of
            // the text.
            val column = (0 until sent.height).filter { white(sent.width * 55 / 100, it) }
            // The stroke's centre must lie within 3 % of the height from the middle.
            assertEquals(sent.height / 2f, column.average().toFloat(), sent.height * 0.03f)
            // 379 is 411 − 2 × 16, the preview's width on this screen; at a sent width of 1080
            // that gives 12 × 1080 / 379 ≈ 34 px, with a tolerance of about 11 px.
            assertEquals(12f * sent.width / 379, column.size.toFloat(), 12f * sent.width / 379 / 3)
            // White columns on the middle row past 27 % of the width, which leaves out the text on
            // the left.
            val row = (0 until sent.width).filter { white(it, sent.height / 2) && it > sent.width * 0.27f }
            // The stroke's start and end must each lie within 4 % of the width from 30 % and 80 %.
            assertEquals(0.3f * sent.width, row.first().toFloat(), sent.width * 0.04f)
            assertEquals(0.8f * sent.width, row.last().toFloat(), sent.width * 0.04f)
            // More than 100 white pixels in the left quarter, between 45 % and 55 % of the height,
            // count as the text.
            assertTrue("text", (0 until sent.width / 4).sumOf { x -> (sent.height * 45 / 100 until sent.height * 55 / 100).count { white(x, it) } } > 100)
            // After the grey filter, the background, the stroke and the text all have red close to
            // blue, so more than 200 pixels whose red and blue differ by over 60 can only come
            // from the sticker.
            assertTrue("sticker", pixels.count { kotlin.math.abs(Color.red(it) - Color.blue(it)) > 60 } > 200)
        }
    }
}
