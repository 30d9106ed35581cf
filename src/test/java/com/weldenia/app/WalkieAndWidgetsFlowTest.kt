package com.weldenia.app

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.di.NetworkModule
import com.weldenia.walkie.MicrophoneStandIn
import com.weldenia.widget.WeldeniaFriendWidget3x3Provider
import com.weldenia.widget.WidgetConfigStore
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the app's start: the walkie-talkie from the camera tab, and a widget added on the Widgets tab. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class, shadows = [MicrophoneStandIn::class])
class WalkieAndWidgetsFlowTest {
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private var token = ""
    private val api = NetworkModule.provideWeldeniaApi(
        FakeWeldeniaApi(),
        OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build(),
    )

    companion object {
        // Before Robolectric creates the application, whose Hilt graph reads the backend address.
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StartSupport.backend().baseUrl())
        }
    }

    /** A new friend account; then [me] is the signed-in user with that friend added by invite code. Returns the friend's token. */
    private fun friendAndSignIn(friend: String, me: String): String = runBlocking {
        token = api.register(RegisterRequestDto(friend, "$friend@example.org", "pw-$friend")).token
        val friendToken = token
        val code = api.getMyInviteCode().inviteCode
        token = StartSupport.storeSessionFor(me)
        api.addFriendByInviteCode(AddFriendRequestDto(code))
        friendToken
    }

    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openTab(name: String) {
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(name).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(name).performClick()
    }

    @Test
    fun cameraTab_walkieTalkie_heldAndReleased_reachesTheFriendsInbox() {
        val suffix = System.nanoTime() % 100000
        val friendToken = friendAndSignIn("wt_bob$suffix", "wt_ann$suffix")
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab("Camera")
            // The walkie-talkie button sits beside the status button.
            waitFor(context.getString(R.string.upload_add_status))
            rule.onNodeWithText(context.getString(R.string.upload_add_status)).onParent().onChildren()
                .filter(hasClickAction()).onLast().performClick()
            waitFor(context.getString(R.string.walkie_title))
            rule.waitUntil(30_000) { rule.onAllNodesWithText("wt_bob$suffix").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText("wt_bob$suffix").onFirst().performClick()

            val button = rule.onNodeWithContentDescription(context.getString(R.string.walkie_hold_to_talk))
            button.performTouchInput { down(center) }
            waitFor(context.getString(R.string.walkie_talking), substring = true)
            Thread.sleep(600)
            button.performTouchInput { up() }
            waitFor(context.getString(R.string.walkie_voice_sent, "wt_bob$suffix"))
        }
        token = friendToken
        val inbox = runBlocking { api.getVoiceInbox(0).messages }
        assertEquals(listOf("wt_ann$suffix"), inbox.map { it.senderName })
        assertTrue(inbox.single().durationMs >= 400)
    }

    @Test
    fun widgetsTab_addsAWidgetForTheFriend_andListsIt() {
        val suffix = System.nanoTime() % 100000
        friendAndSignIn("wd_bob$suffix", "wd_ann$suffix")
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab("Widgets")
            // Until the friend is loaded, "+ Add" sends the user to add friends instead.
            waitFor("1 " + context.getString(R.string.friends_count_suffix))
            rule.onNodeWithText("+ " + context.getString(R.string.widgets_add)).performClick()
            waitFor(context.getString(R.string.widgets_adding_title))
            waitFor("wd_bob$suffix")
            rule.onNodeWithText("3x2").performClick()
            rule.onNodeWithText(context.getString(R.string.widgets_add)).performClick()
            waitFor(context.getString(R.string.widgets_add_to_home))
            rule.onAllNodesWithText(context.getString(R.string.widgets_add)).onLast().performClick()
            waitFor(context.getString(R.string.widgets_installed))
        }
        // The 3x2 size is pinned through the 3x3 provider.
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, WeldeniaFriendWidget3x3Provider::class.java))
        assertEquals(1, ids.size)
        val config = WidgetConfigStore(context).load()
        assertEquals("wd_bob$suffix", config.friendName)
        assertEquals("3x2", config.widgetSize)
    }
}
