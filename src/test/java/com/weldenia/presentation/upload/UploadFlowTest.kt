/*
 * Drives UploadViewModel through the note screen and the send-photo screen. The view model is
 * built from use cases over a DataGraph that talks HTTP to a backend started fresh for each test.
 * annWithFriendsBobAndCarol seeds three accounts so that ann has two friends, and feedOf signs in
 * as another account to read the feed it sees. showWithEvents wraps a screen with a snackbar host
 * and the view model's event collector and records navigation routes. waitUntil pumps the main
 * looper so that delayed work runs between checks.
 */
package com.weldenia.presentation.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.AppResources
import com.weldenia.R
import com.weldenia.WeldeniaApplication
import com.weldenia.core.utils.GalleryPhotoReader
import com.weldenia.core.utils.GallerySaver
import com.weldenia.core.utils.ImageCompressor
import com.weldenia.data.DataGraph
import com.weldenia.data.ok
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.di.NetworkModule
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.upload.UploadImageUseCase
import com.weldenia.presentation.common.CollectUiEvents
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.server.BackendServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Posting from the camera side: UploadViewModel with its real use cases and repositories over HTTP
 * to the backend stand-in, driven through the note screen and a send-photo that fails (a photo sent:
 * app/CameraSendFlowTest).
 */
@RunWith(AndroidJUnit4::class)
class UploadFlowTest {
    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var app: DataGraph
    /**
     * Holds the routes that CollectUiEvents passes to onNavigate; the failed-upload test requires
     * it to stay empty.
     */
    private val navigated = mutableListOf<String>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set before the DataGraph below is built, so that graph is created against this server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        WeldeniaApplication.appContext = context
        ImageCacheManager.init(context.cacheDir)
        app = DataGraph(context)
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Only the upload use case follows graph; friends, the current user and the feed refresh
     * always use the shared app graph, so an unreachable graph affects only the upload.
     */
    private fun newViewModel(graph: DataGraph = app) = UploadViewModel(
        UploadImageUseCase(graph.upload), ImageCompressor(context), GalleryPhotoReader(context), GallerySaver(context),
        ObserveFriendsUseCase(app.friends), GetCurrentUserUseCase(app.auth), SettingsDataStore(context),
        RefreshFeedUseCase(app.feed), context,
    )

    /** bob and carol accept ann's requests; ends signed in as ann. */
    private fun annWithFriendsBobAndCarol() = runBlocking {
        // bob and carol each register, fetch an invite code and log out; ann then registers and
        // sends a request with each code, and each friend logs back in to accept it.
        val codes = listOf("bob", "carol").map { name ->
            app.auth.register(name, "$name@mail.test", "pw-$name").ok()
            app.friends.getInviteCode().also { app.auth.logout().ok() }
        }
        app.auth.register("ann", "ann@mail.test", "pw-ann").ok()
        codes.forEach { app.friends.sendFriendRequestByCode(it).ok() }
        listOf("bob", "carol").forEach { name ->
            switchTo(name)
            app.friends.refreshFriendRequests()
            // single() expects exactly one incoming request after the refresh, the one from ann.
            app.friends.acceptFriendRequest(app.friends.observeIncomingRequests().first().single().id).ok()
        }
        switchTo("ann")
    }

    /**
     * Logs the current account out first, then logs in with the email and password pattern used at
     * registration.
     */
    private suspend fun switchTo(name: String) {
        app.auth.logout().ok()
        app.auth.login("$name@mail.test", "pw-$name").ok()
    }

    /** The Moments feed of [name] as the app loads it. */
    private fun feedOf(name: String): List<FeedPost> = runBlocking {
        switchTo(name)
        // Waits for the first value of the friends flow before fetching page 0 of the feed.
        app.friends.observeFriends().first()
        app.feed.refreshFeed(0).ok().posts
    }

    /** A camera-sized JPEG in the cache, as a capture leaves it. */
    private fun photo(): Uri {
        // A 120 by 160 bitmap filled with one color, saved as a JPEG at quality 90 under a fixed
        // name, so each call overwrites the previous file.
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 90, 30)) }
        val file = File(context.cacheDir, "capture_test.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun showWithEvents(vm: UploadViewModel, screen: @androidx.compose.runtime.Composable () -> Unit) {
        rule.setContent {
            WeldeniaTheme {
                val snackbars = remember { SnackbarHostState() }
                Box {
                    screen()
                    SnackbarHost(snackbars)
                }
                // Routes sent as navigation events are added to navigated instead of leading
                // anywhere.
                CollectUiEvents(vm.events, snackbars, onNavigate = { navigated += it })
            }
        }
    }

    /** Runs the main looper (and its delayed work, such as the upload's progress steps) until [done]. */
    private fun waitUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        // Each check advances the looper's clock by 100 ms so that delayed tasks run; the rule
        // keeps polling for up to 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun text(id: Int) = context.getString(id)

    @Test
    fun note_emptyIsNotSent_writtenOneReachesEveryFriend() {
        annWithFriendsBobAndCarol()
        val vm = newViewModel()
        showWithEvents(vm) { NoteScreen({}, { vm.sendTextNote(it) }, vm) }
        val send = text(R.string.common_send)

        // Two nodes carry the send label, and both sends click the one at index 1.
        rule.onAllNodesWithText(send)[1].performClick()
        // waitUntil { true } returns after one looper pump, which lets the empty send run before
        // the check that nothing reached the local feed.
        waitUntil { true }
        assertTrue(runBlocking { app.feed.observeFeed().first() }.isEmpty())

        rule.onNode(hasSetTextAction()).performTextInput("see you at eight")
        rule.onAllNodesWithText(send)[1].performClick()
        // The note appears in ann's local feed once it is posted; only after that are the friends'
        // feeds read.
        waitUntil { runBlocking { app.feed.observeFeed().first() }.isNotEmpty() }

        for (friend in listOf("bob", "carol")) {
            val note = feedOf(friend).single()
            // Each friend's feed holds exactly one post, this note from ann.
            assertEquals("ann" to "see you at eight", note.username to note.caption)
        }
    }

    @Test
    fun failedUpload_isShownToTheUser_andNothingIsPosted() {
        annWithFriendsBobAndCarol()
        // The graph is built while the property points at a server that has just been stopped, and
        // the property is then restored, so feedOf and later graphs still reach the live server.
        val offline = BackendServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, offline.baseUrl())
        val unreachable = DataGraph(context)
        offline.stop()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val vm = newViewModel(unreachable)
        var sent = false
        // The last callback sets sent, and the assertions below require it to stay false.
        showWithEvents(vm) { SendPhotoScreen(photo().toString(), vm, {}, {}, { sent = true }) }

        rule.onNodeWithText(text(R.string.upload_send)).performClick()
        // The unreachable server surfaces as the no-internet message, which the snackbar host
        // shows.
        val message = text(AppResources.string.error_no_internet)
        waitUntil { rule.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty() }

        assertTrue(!sent && navigated.isEmpty())
        // bob's feed, read from the live server, has no post, so the failed upload created nothing
        // there.
        assertTrue(feedOf("bob").isEmpty())
    }
}
