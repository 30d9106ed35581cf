package com.weldenia.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.di.NetworkModule
import com.weldenia.stubs.camera.StandInCamera
import com.weldenia.stubs.camera.StandInCameraImage
import com.weldenia.stubs.camera.StandInCaptureSession
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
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

/** From the app's start: the Camera tab's shutter, SendPhoto, the editor and back, sent to a friend. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the camera stand-in's ImageReader and preview Surface are legacy ones
@Config(
    application = WeldeniaApplication::class,
    qualifiers = "w411dp-h891dp",
    shadows = [StandInCaptureSession::class, StandInCameraImage::class],
)
class CameraSendFlowTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }

    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        Snapshot.sendApplyNotifications()
    }

    private fun api(token: String? = null): WeldeniaApi = NetworkModule.provideWeldeniaApi(
        FakeWeldeniaApi(),
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build(),
    )

    private lateinit var activity: Activity

    /** Runs the main looper (CameraX and the view models post to it) until [done]. */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        StandInCamera.showPreviews(activity.window.decorView)
        done()
    }

    private val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun shutter_editWithFilterAndStroke_captionAndFriend_reachTheFriendsFeedEdited() {
        val bob = runBlocking { api().register(RegisterRequestDto("cam_bob", "cam_bob@example.org", "pw-cam_bob")) }
        val bobsCode = runBlocking { api(bob.token).getMyInviteCode() }.inviteCode
        val annToken = StartSupport.storeSessionFor("cam_ann")
        runBlocking { api(annToken).addFriendByInviteCode(AddFriendRequestDto(bobsCode)) }
        StandInCamera.install(context)
        // FileProvider keeps the cache root of an earlier test's app in a static map.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity = it }
            waitUntil { rule.onAllNodesWithContentDescription("Camera").fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasContentDescription("Camera") and tab).performClick()
            // The shutter is labelled as the camera mode, "Camera" as the tab is.
            val shutter = hasContentDescription(context.getString(R.string.camera_mode_camera)) and !tab
            // The preview's TextureView gets its surface (waitUntil), CameraX binds the camera, frames run.
            waitUntil { StandInCamera.frameClock.get() > 0 && rule.onAllNodes(shutter).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(shutter).performClick()
            val send = context.getString(R.string.upload_send)
            waitUntil { shown(send) && shown("cam_bob") }
            val capture = context.cacheDir.listFiles { f -> f.name.startsWith("capture_") }!!.single()

            // SendPhoto's edit button (after Close), then a filter and a brush stroke in the editor.
            rule.onAllNodes(hasClickAction())[1].performClick()
            waitUntil { shown(context.getString(R.string.editor_done)) }
            rule.onNodeWithText(context.getString(R.string.editor_tool_filter)).performClick()
            rule.onNodeWithText("Document").performClick()
            waitUntil { true }
            rule.onAllNodes(hasClickAction()).onLast().performClick() // the panel's check
            rule.onNodeWithText(context.getString(R.string.editor_tool_brush)).performClick()
            rule.onRoot().performTouchInput {
                swipe(Offset(width * 0.1f, height * 0.2f), Offset(width * 0.6f, height * 0.2f), 300)
            }
            rule.onAllNodes(hasClickAction()).onLast().performClick()
            rule.onNodeWithText(context.getString(R.string.editor_done)).performClick()

            waitUntil { shown(send) }
            rule.onNode(hasSetTextAction()).performTextInput("edited sky")
            rule.onNodeWithText("cam_bob").performClick()
            rule.onNodeWithText(send).performClick()
            waitUntil { runBlocking { api(bob.token).getFeed(0) }.posts.isNotEmpty() }

            val post = runBlocking { api(bob.token).getFeed(0) }.posts.single()
            assertEquals(Triple("cam_ann", "edited sky", 1), Triple(post.username, post.caption, runBlocking { api(annToken).getFeed(0) }.posts.size))
            val bytes = OkHttpClient().newCall(Request.Builder().url(post.imageUrl).build()).execute().use { it.body!!.bytes() }
            val sent = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val taken = BitmapFactory.decodeFile(capture.path)
            assertTrue("sent differs from the capture", !sent.sameAs(taken))
            val corner = sent.getPixel(sent.width - 3, sent.height - 3)
            val original = taken.getPixel(taken.width - 3, taken.height - 3)
            assertTrue("capture is blue", Color.blue(original) - Color.red(original) > 100)
            assertTrue("filtered to grey", kotlin.math.abs(Color.red(corner) - Color.blue(corner)) < 16)
            // The stroke's pixels are not checked: legacy graphics draws no paths (EditorScreenTest checks them).
        }
    }
}
