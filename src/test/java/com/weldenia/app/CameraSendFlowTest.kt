/*
 * Drives the app from launch under Robolectric and checks that a photo taken on the Camera tab
 * reaches only the chosen friend. Two accounts are registered and ann's session is stored, and ann
 * adds both as friends before StandInCamera is installed and MainActivity starts. The test then
 * works through the Camera tab: 1x to 2x zoom, the lens button, then the shutter. It types a
 * caption, picks cam_bob and sends, then asks the backend through StartSupport.api for each feed.
 * Every wait goes through waitUntil, whose poll also runs the main looper and
 * StandInCamera.showPreviews, so CameraX and the view models only move while the test is waiting.
 */
package com.weldenia.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.stubs.camera.StandInCamera
import com.weldenia.stubs.camera.StandInCameraImage
import com.weldenia.stubs.camera.StandInCaptureSession
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

/** From the app's start: the Camera tab's zoom, other lens and shutter, SendPhoto, sent to one of two friends. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the camera stand-in's ImageReader and preview Surface are legacy ones
@Config(
    application = WeldeniaApplication::class,
    qualifiers = "w411dp-h891dp",
    shadows = [StandInCaptureSession::class, StandInCameraImage::class],
)
class CameraSendFlowTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so it is applied before the compose rule and
     * finishes after it.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    /**
     * The empty compose rule has no activity of its own; it finds the Compose content of whatever
     * ActivityScenario launches below.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()

    companion object {
        // Runs once, before the test, so StartSupport.backend() is called ahead of the
        // StartSupport.api() calls in the test body.
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }

    /**
     * Set from onActivity right after launch; waitUntil reads its window on every poll, so calling
     * waitUntil before the assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    /** Runs the main looper (CameraX and the view models post to it) until [done]. */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        // Each poll moves the paused main looper's clock forward by 50 ms and runs the tasks that
        // fall due; without this, the posted work the conditions wait for never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Called on every poll after the looper has run, each time with the current decor view, so
        // views attached since the previous poll are passed too.
        StandInCamera.showPreviews(activity.window.decorView)
        done()
    }

    /**
     * Matches nodes whose Role is Button; with the "Camera" description it picks the tab, and
     * negated it keeps the tab out of the shutter matcher.
     */
    private val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /**
     * True when at least one node's text equals text exactly; it does not wait, so it is only
     * useful inside waitUntil.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun shutter_captionAndFriend_reachTheFriendsFeed() {
        // Registers the two friends in this order, so bob is cam_bob and carol is cam_carol; each
        // response's token is used later to read that account's invite code and feed.
        val (bob, carol) = listOf("cam_bob", "cam_carol").map { runBlocking { StartSupport.api().register(RegisterRequestDto(it, "$it@example.org", "pw-$it")) } }
        val annToken = StartSupport.storeSessionFor("cam_ann")
        // Each friend's own invite code, fetched with the friend's token, is added from ann's
        // account, so both appear as recipients on the send screen.
        for (friend in listOf(bob, carol)) runBlocking {
            StartSupport.api(annToken).addFriendByInviteCode(AddFriendRequestDto(StartSupport.api(friend.token).getMyInviteCode().inviteCode))
        }
        // Installed before the activity launches, so the camera is in place when CameraX binds it.
        StandInCamera.install(context)
        // FileProvider keeps the cache root of an earlier test's app in a static map.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // Both permissions are granted before launch; the camera one is what lets the Camera tab
        // open a camera at all.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        // use closes the scenario, and with it the activity, when the block ends, even if an
        // assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity = it }
            // The tab bar may not be composed on the first frames, so this waits for it before
            // clicking.
            waitUntil { rule.onAllNodesWithContentDescription("Camera").fetchSemanticsNodes().isNotEmpty() }
            // Without the tab matcher, onNode would throw, because the shutter has the same
            // description and two nodes would match.
            rule.onNode(hasContentDescription("Camera") and tab).performClick()
            // The shutter is labelled as the camera mode, "Camera" as the tab is.
            val shutter = hasContentDescription(context.getString(R.string.camera_mode_camera)) and !tab
            // The preview's TextureView gets its surface (waitUntil), CameraX binds the camera, frames run.
            waitUntil { StandInCamera.frameClock.get() > 0 && rule.onAllNodes(shutter).fetchSemanticsNodes().isNotEmpty() }
            // Zoom to 2x, and the other lens (the button after the shutter), whose frames then run.
            rule.onNodeWithText("1x").performClick()
            // The zoom label changing from 1x to 2x shows that the click reached the camera
            // controls.
            waitUntil { shown("2x") }
            // The shutter's bounds are the reference for finding the lens button on the same row.
            val lens = rule.onNode(shutter).fetchSemanticsNode().boundsInRoot
            // single throws unless exactly one clickable node starts at or right of the shutter's
            // right edge with the same vertical centre, so that row must hold just one such
            // button.
            rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().single { it.boundsInRoot.left >= lens.right && it.boundsInRoot.center.y == lens.center.y }
                .let { rule.onNode(SemanticsMatcher("the button after the shutter") { node -> node.id == it.id }) }.performClick()
            // Frame count taken just after the lens click, so the next wait counts only later
            // frames.
            val frames = StandInCamera.frameClock.get()
            // Waits for more than five new frames, so the shutter below fires while the other lens
            // is delivering frames.
            waitUntil { StandInCamera.frameClock.get() > frames + 5 }
            rule.onNode(shutter).performClick()
            // The send button's label, also used below to tell that the send screen is showing.
            val send = context.getString(R.string.upload_send)
            // The send screen is ready once both the send label and the friend's name cam_bob are
            // shown.
            waitUntil { shown(send) && shown("cam_bob") }
            // single requires exactly one capture_ file in the cache directory, and !! fails if
            // the directory cannot be listed; the file is kept to compare pixels with what bob
            // receives.
            val capture = context.cacheDir.listFiles { f -> f.name.startsWith("capture_") }!!.single()

            waitUntil { shown(send) }
            // hasSetTextAction must match exactly one node, the caption field, or onNode throws.
            rule.onNode(hasSetTextAction()).performTextInput("blue sky")
            // Only cam_bob is selected; cam_carol stays unselected, which the empty feed check
            // below relies on.
            rule.onNodeWithText("cam_bob").performClick()
            rule.onNodeWithText(send).performClick()
            // Polls bob's feed on the backend until the upload has landed there.
            waitUntil { runBlocking { StartSupport.api(bob.token).getFeed(0) }.posts.isNotEmpty() }
            // Carol's feed is read once, after bob's has a post, and must be empty.
            assertTrue(runBlocking { StartSupport.api(carol.token).getFeed(0) }.posts.isEmpty())

            // single also asserts that bob got exactly one post.
            val post = runBlocking { StartSupport.api(bob.token).getFeed(0) }.posts.single()
            // Checks the author and caption, and that ann's own feed holds exactly one post.
            assertEquals(Triple("cam_ann", "blue sky", 1), Triple(post.username, post.caption, runBlocking { StartSupport.api(annToken).getFeed(0) }.posts.size))
            // Downloads the posted image with a plain OkHttpClient that adds no Authorization
            // header.
            val bytes = OkHttpClient().newCall(Request.Builder().url(post.imageUrl).build()).execute().use { it.body!!.bytes() }
            val sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Pixel (0, 0) of the file the shutter wrote.
            val taken = BitmapFactory.decodeFile(capture.path).getPixel(0, 0)
            // The stand-in sensor's blue, as captured, reaches the friend (the editor: EditorFlowTest).
            assertTrue("capture is blue", Color.blue(taken) - Color.red(taken) > 100)
            // Exact equality between the capture's corner and the sent image's centre holds only
            // when the capture is a single colour and the upload keeps that colour unchanged.
            assertEquals(taken, sent.getPixel(sent.width / 2, sent.height / 2))
        }
    }
}
