/*
 * Checks the home-screen widget's actions end to end on the app's real Hilt graph, with
 * MainActivity and Compose screens under Robolectric. One helper registers bob, uploads a red
 * photo as his post and signs alice in as his friend through a separate API client; a second pins
 * a widget for bob through the Widgets tab's view model and returns the widget id. The first test
 * sends broadcasts to WidgetActionReceiver and reads both the widget's views and the like on the
 * backend. The second presets WidgetConfigStore, taps each tile on WidgetActionsActivity and
 * checks the started intent and what WidgetLaunchHandler holds.
 */
package com.weldenia.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.app.MainActivity
import com.weldenia.core.utils.Result
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.di.NetworkModule
import com.weldenia.di.WidgetReceiverEntryPoint
import com.weldenia.presentation.navigation.Screen
import com.weldenia.presentation.widgets.WidgetsViewModel
import dagger.hilt.android.EntryPointAccessors
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The home-screen widget's actions on the backend stand-in: the heart on a widget pinned through the
 * Widgets tab's view model, and the four-tile actions screen (a widget added: app/WalkieAndWidgetsFlowTest).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class)
class WidgetsFlowTest {
    /**
     * The lower order is the outer rule, so settled wraps the Compose rule.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The shadow lets pinning be enabled and gives the views drawn for a widget id.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    companion object {
        // Before Robolectric creates the application, whose Hilt graph reads the backend address.
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Set again: another test class may have cleared the setting since the stand-in started.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StartSupport.backend().baseUrl())
        }
    }

    // The stand-in lives as long as the test JVM, so each test has its own accounts.
    private val bobName = "bob${System.nanoTime() % 100000}"
    /**
     * Each name takes its own nanoTime reading modulo 100000, so it is at most five digits long;
     * 123456789 gives "alice56789".
     */
    private val aliceName = "alice${System.nanoTime() % 100000}"

    /**
     * friendId is bob's user id and postId is his post.
     */
    private class Post(val friendId: String, val postId: String)

    /**
     * Up to 800 rounds of running the main looper and sleeping 25 ms, about 20 s; unlike the
     * walkie test it never advances the looper clock.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** bob posts a red photo captioned "sunset"; alice adds bob by his invite code and is the signed-in user. */
    private fun bobPostsAndAliceSignsIn(): Post = runBlocking {
        // The interceptor reads this variable on each request, so reassigning it switches the
        // account for later calls.
        var token = ""
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = NetworkModule.provideWeldeniaApi(FakeWeldeniaApi(), client)
        val bob = api.register(RegisterRequestDto(bobName, "$bobName@example.org", "pw-bob"))
        token = bob.token
        // A 64 by 64 bitmap filled with red, compressed to JPEG at quality 90, becomes the
        // upload's image part.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val post = api.upload(
            MultipartBody.Part.createFormData("image", "red.jpg", jpeg.toRequestBody("image/jpeg".toMediaType())),
            "sunset".toRequestBody("text/plain".toMediaType()),
            null,
        ).post
        val bobCode = api.getMyInviteCode().inviteCode
        // From here on the client acts as alice, so she is the one who adds bob.
        token = StartSupport.storeSessionFor(aliceName)
        api.addFriendByInviteCode(AddFriendRequestDto(bobCode))
        Post(bob.user.id, post.id)
    }

    /** Through WidgetsViewModel (Hilt-built, as MainActivity gives it): pins a widget for bob; returns its id. */
    private fun pinWidgetFor(post: Post): Int {
        // Without this the shadow reports that pinning is unsupported.
        widgets.setRequestPinAppWidgetSupported(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var vm: WidgetsViewModel
            // Using the activity as owner gives the same Hilt-built instance that MainActivity
            // uses.
            scenario.onActivity { vm = ViewModelProvider(it)[WidgetsViewModel::class.java] }
            // The feed keeps only friends' posts, so it is loaded once bob is among the friends.
            await("bob among the friends") { vm.uiState.value.friends.any { it.id == post.friendId } }
            vm.ensureLoaded()
            await("bob's post in the feed") { vm.uiState.value.feedPosts.any { it.id == post.postId } }
            // Pins one widget for the set that holds only bob.
            vm.pinHomeScreenWidget(setOf(post.friendId))
            await("the widget listed as installed") { vm.uiState.value.widgets.singleOrNull()?.isInstalled == true }
        }
        // single() fails unless exactly one widget of this provider exists.
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, WeldeniaFriendWidgetProvider::class.java)).single()
    }

    @Test
    fun menuShowsEachActionsWord_andTheHeartLikesThePostOnTheBackend() {
        val post = bobPostsAndAliceSignsIn()
        val id = pinWidgetFor(post)
        // The menu appears in the pinned widget's views; its three texts are compared in order
        // with the expected words.
        context.sendBroadcast(Intent(context, WidgetActionReceiver::class.java).setAction("open_menu"))
        val words = listOf(R.string.widget_action_camera, R.string.widget_action_walkie, R.string.widget_action_expand).map(context::getString)
        await("the menu's words") {
            listOf(R.id.action_camera, R.id.action_walkie, R.id.action_expand)
                .map { widgets.getViewFor(id)?.findViewById<TextView>(it)?.text?.toString() } == words
        }
        context.sendBroadcast(Intent(context, WidgetActionReceiver::class.java).setAction("heart"))
        // The like is read through the app's own feed repository from the Hilt entry point.
        val feed = EntryPointAccessors.fromApplication(context, WidgetReceiverEntryPoint::class.java).feedRepository()
        await("the like on the backend") {
            (runBlocking { feed.getLikes(post.postId) } as? Result.Success)?.data?.map { it.username } == listOf(aliceName)
        }
        // The receiver also records the like in the widget's local config.
        assertTrue(WidgetConfigStore(context).load().isLiked)
    }

    @Test
    fun actionsScreen_eachTileStartsItsAction_andExpandKeepsThePost() {
        // Post p-42, not yet liked: the heart tap must change isLiked and expand must carry p-42.
        WidgetConfigStore(context).save(WidgetConfigStore(context).load().copy(postId = "p-42", isLiked = false))
        val app = shadowOf(context)
        /** Opens the four-tile screen as the widget does, taps [label]; returns the activity it started. */
        fun tap(label: Int): Intent? {
            ActivityScenario.launch(WidgetActionsActivity::class.java).use {
                // Cleared after the launch, so that launching WidgetActionsActivity itself is not
                // returned; nextStartedActivity then gives the activity the tap started, or null.
                app.clearNextStartedActivities()
                rule.onNodeWithText(context.getString(label)).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            return app.nextStartedActivity
        }
        val camera = tap(R.string.widget_action_camera)!!
        assertEquals(MainActivity::class.java.name to "camera", camera.component?.className to camera.getStringExtra("widget_action"))
        // The camera tile also leaves the camera route as the pending tab.
        assertEquals(Screen.Camera.route, WidgetLaunchHandler.consumePendingTab())
        assertEquals("walkie", tap(R.string.widget_action_walkie)!!.getStringExtra("widget_action"))
        assertEquals(Screen.WalkieTalkie.route, WidgetLaunchHandler.consumePendingRoute())

        assertEquals("expand", tap(R.string.widget_action_expand)!!.getStringExtra("widget_action"))
        assertEquals("p-42", WidgetLaunchHandler.consumePendingPostId())
        // After expand no tab is pending.
        assertEquals(null, WidgetLaunchHandler.consumePendingTab())

        // The heart starts no activity that is checked; it marks the post liked and shows a toast.
        tap(R.string.widget_action_heart)
        assertTrue(WidgetConfigStore(context).load().isLiked)
        assertEquals(context.getString(R.string.widget_liked), ShadowToast.getTextOfLatestToast())

        // Opened for a reaction, it shows the picker instead.
        ActivityScenario.launch<WidgetActionsActivity>(Intent(context, WidgetActionsActivity::class.java).putExtra("reactions_only", true)).use {
            rule.onNodeWithText(context.getString(R.string.widget_reaction_title)).assertExists()
            rule.onNodeWithText(context.getString(R.string.widget_action_camera)).assertDoesNotExist()
        }
    }
}
