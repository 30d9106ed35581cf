/*
 * Drives MainActivity end to end under Robolectric against the backend StartSupport provides,
 * alongside a separate API client whose Authorization header follows the mutable token field, so a
 * test can act as any account it registers. Each test registers fresh accounts, befriends them
 * through invite codes, then clicks through Compose screens with helpers that poll for up to 30 s.
 * Afterwards it checks the other side directly: the friend's inbox and his phone's walkie service,
 * or the pinned widget's stored config and rendered view. The base-URL property is set by the
 * class-level hook before the application is created.
 */
package com.weldenia.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.local.WalkieTalkieStore
import com.weldenia.data.mapper.toDomain
import com.weldenia.domain.model.VoiceDirection
import com.weldenia.walkie.WalkieTalkieService
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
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
import com.weldenia.di.DatabaseModule
import com.weldenia.di.NetworkModule
import com.weldenia.stubs.device.MicrophoneStandIn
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

/** From the app's start: the walkie-talkie from the camera tab to the friend's phone, and a widget for one friend added on the Widgets tab. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class, shadows = [MicrophoneStandIn::class])
class WalkieAndWidgetsFlowTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the compose rule's and its
     * teardown after.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    /**
     * An empty compose rule starts no activity; each test launches MainActivity itself and the
     * rule finds its composition.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Switching accounts means reassigning this; the interceptor below reads it on every request
     * rather than capturing it once.
     */
    private var token = ""
    /**
     * Test-side client for arranging and checking backend state, separate from the one the app
     * under test builds.
     */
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
            // Runs once per class before any test, so the Hilt graph built at application creation
            // sees this address.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, StartSupport.backend().baseUrl())
        }
    }

    /** New accounts [friends], then [me] signed in with them added by invite code; returns the friends' tokens. */
    private fun signInWithFriends(me: String, vararg friends: String): List<String> = runBlocking {
        // Tokens come back in the order of friends, so destructuring the result gives the first
        // friend's token.
        val tokens = friends.map { api.register(RegisterRequestDto(it, "$it@example.org", "pw-$it")).token }
        // Sets token to each friend in turn, so each invite code is fetched as its owner.
        val codes = tokens.map { token = it; api.getMyInviteCode().inviteCode }
        // Leaves token as me's session after the function returns, which later calls rely on.
        token = StartSupport.storeSessionFor(me)
        // Adding by code from me's session makes each friend me's friend.
        codes.forEach { api.addFriendByInviteCode(AddFriendRequestDto(it)) }
        tokens
    }

    /** Runs the main looper until [done]; network calls, the service's poll and workers finish on other threads. */
    private fun idleUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        // Idling the main looper on every poll lets main-thread work posted by background threads
        // run before done is checked.
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /**
     * Matches the whole text unless substring is true, for strings that carry extra text.
     */
    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openTab(name: String) {
        // The tab may not be composed yet, so this waits for its content description before
        // clicking.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(name).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription(name).performClick()
    }

    @Test
    fun cameraTab_walkieTalkie_heldAndReleased_reachesTheFriend_whosePhoneLogsNotifiesAndPlaysIt() {
        // Keeps names unique across runs; e.g. a nanoTime ending in ...56789 gives wt_ann56789 and
        // wt_bob56789.
        val suffix = System.nanoTime() % 100000
        // Destructuring keeps only the first token, bob's.
        val (friendToken) = signInWithFriends("wt_ann$suffix", "wt_bob$suffix")
        // Granted up front so neither recording nor posting the notification is blocked.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val played = mutableListOf<DataSource>()
        // Records every data source the media player is given and reports it as 600 ms long with
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(600, 0) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab("Camera")
            // The walkie-talkie button sits beside the status button.
            waitFor(context.getString(R.string.upload_add_status))
            // Takes the clickable children of the status button's parent and clicks the last one.
            rule.onNodeWithText(context.getString(R.string.upload_add_status)).onParent().onChildren()
                .filter(hasClickAction()).onLast().performClick()
            waitFor(context.getString(R.string.walkie_title))
            // Clicks only once bob's name appears in exactly two nodes.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("wt_bob$suffix").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText("wt_bob$suffix").onFirst().performClick()

            val button = rule.onNodeWithContentDescription(context.getString(R.string.walkie_hold_to_talk))
            // Only the down event is sent, so the button stays pressed until the up below.
            button.performTouchInput { down(center) }
            waitFor(context.getString(R.string.walkie_talking), substring = true)
            // Real time held down; the inbox check expects at least 400 ms of audio from this 600
            // ms.
            Thread.sleep(600)
            button.performTouchInput { up() }
            // The confirmation is formatted with bob's name.
            waitFor(context.getString(R.string.walkie_voice_sent, "wt_bob$suffix"))

            // The history lists the sent message; clearing it empties it, here and in the store.
            rule.onNodeWithContentDescription(context.getString(R.string.walkie_log_title)).performClick()
            waitFor(context.getString(R.string.walkie_direction_sent), substring = true)
            rule.onNodeWithContentDescription(context.getString(R.string.walkie_log_clear)).performClick()
            waitFor(context.getString(R.string.walkie_no_messages))
        }
        // After the activity has closed, requests act as bob to read his inbox.
        token = friendToken
        val inbox = runBlocking { api.getVoiceInbox(0).messages }
        // Exactly one message, sent by ann.
        assertEquals(listOf("wt_ann$suffix"), inbox.map { it.senderName })
        assertTrue(inbox.single().durationMs >= 400)

        // The friend's phone: his session, the app's walkie service polls, logs, notifies and plays it.
        val walkie = WalkieTalkieStore(context, NetworkModule.provideGson())
        // The store is read before the service runs, so the received entry checked below can only
        // come from the service.
        assertTrue(runBlocking { walkie.observeLogs().first() }.isEmpty())
        // Saving bob's session makes the service on this device act as his phone.
        runBlocking { TokenDataStore(context).saveSession(friendToken, api.getProfile(null).user.toDomain()) }
        val service = Robolectric.buildService(WalkieTalkieService::class.java).create()
        // The service polls on other threads; it is destroyed only once the shadow media player
        // has been given something to play.
        idleUntil { played.isNotEmpty() }
        service.destroy()
        // single also proves the service logged exactly one entry.
        val received = runBlocking { walkie.observeLogs().first() }.single()
        assertEquals(VoiceDirection.RECEIVED to "wt_ann$suffix", received.direction to received.friendName)
        // The notification is picked by title, the sender's name.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "wt_ann$suffix" }
        assertEquals(context.getString(R.string.walkie_incoming_voice), notification.extras.getString(Notification.EXTRA_TEXT))
        // distinct lets the same file be prepared more than once, but nothing other than the
        // logged file may be played.
        assertEquals(listOf(DataSource.toDataSource(received.filePath)), played.distinct())
        // Reported delivered: the backend's inbox no longer has it.
        assertTrue(runBlocking { api.getVoiceInbox(0).messages }.isEmpty())
    }

    @Test
    fun widgetsTab_addsAWidgetForOneOfTwoFriends_listsIt_andItShowsHisLatestPhoto() {
        val suffix = System.nanoTime() % 100000
        // The first token is bob's; cat's is not needed.
        val (bobToken) = signInWithFriends("wd_ann$suffix", "wd_bob$suffix", "wd_cat$suffix")
        // After signInWithFriends, token holds ann's session.
        val annToken = token
        // bob's latest post is the one his widget should show, so the upload is made as bob.
        token = bobToken
        // A solid red 64x64 JPEG at quality 90, so the centre pixel can be checked later.
        val red = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Multipart image part plus caption "sunset"; the returned post id is compared with the
        // widget config.
        val postId = runBlocking {
            api.upload(
                MultipartBody.Part.createFormData("image", "red.jpg", red.toRequestBody("image/jpeg".toMediaType())),
                "sunset".toRequestBody("text/plain".toMediaType()),
                null,
            ).post.id
        }
        // Back to ann for the app side, which runs as her.
        token = annToken
        // Without this, the shadow manager reports pinning unsupported and the add-to-home step
        // cannot pin.
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The widget takes bob's latest photo from the feed, which Moments loads first.
            val feed = DatabaseModule.provideFeedDao(DatabaseModule.provideDatabase(context))
            // waitForIdle lets Compose settle each poll; the loop ends once Moments has stored
            // bob's post.
            rule.waitUntil(30_000) { rule.waitForIdle(); runBlocking { feed.getFeed() }.any { it.id == postId } }
            openTab("Widgets")
            // Until the friends are loaded, "+ Add" sends the user to add friends instead.
            waitFor("2 " + context.getString(R.string.friends_count_suffix))
            rule.onNodeWithText("+ " + context.getString(R.string.widgets_add)).performClick()
            waitFor(context.getString(R.string.widgets_adding_title))
            // Both friends come ticked; cat is unticked, so the widget is for bob alone.
            waitFor("wd_cat$suffix")
            // Clicking cat's name unticks him.
            rule.onNodeWithText("wd_cat$suffix").performClick()
            // Chooses the 3x2 size.
            rule.onNodeWithText("3x2").performClick()
            rule.onNodeWithText(context.getString(R.string.widgets_add)).performClick()
            waitFor(context.getString(R.string.widgets_add_to_home))
            // Two nodes now carry the Add text; the last is the add-to-home button.
            rule.onAllNodesWithText(context.getString(R.string.widgets_add)).onLast().performClick()
            waitFor(context.getString(R.string.widgets_confirm_add))
            waitFor(context.getString(R.string.widgets_installed))
        }
        // The 3x2 size is pinned through the 3x3 provider.
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // single asserts exactly one widget was pinned under this provider.
        val id = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, WeldeniaFriendWidget3x3Provider::class.java)).single()
        // The saved config must name bob, the chosen size and his uploaded post.
        val config = WidgetConfigStore(context).load()
        assertEquals(Triple("wd_bob$suffix", "3x2", postId), Triple(config.friendName, config.widgetSize, config.postId))
        // Widget views update asynchronously; idling the looper lets the caption reach "sunset".
        idleUntil { widgets.getViewFor(id)?.findViewById<TextView>(R.id.widget_caption)?.text?.toString() == "sunset" }
        // The image view's drawable must be a bitmap for its pixels to be read.
        val photo = (widgets.getViewFor(id).findViewById<ImageView>(R.id.widget_image)!!.drawable as BitmapDrawable).bitmap
        // JPEG shifts exact colours, so bounds are used: pure red gives red 255 and green 0, well
        // inside them.
        val centre = photo.getPixel(photo.width / 2, photo.height / 2)
        assertTrue("centre pixel ${Integer.toHexString(centre)}", Color.red(centre) > 200 && Color.green(centre) < 60)
    }
}
