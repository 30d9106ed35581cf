package com.weldenia.data.sync

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.app.MainActivity
import com.weldenia.data.DataGraph
import com.weldenia.data.ok
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.LoginRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.di.DatabaseModule
import com.weldenia.di.NetworkModule
import com.weldenia.presentation.feed.FeedViewModel
import com.weldenia.presentation.friends.FriendsViewModel
import com.weldenia.stubs.server.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What runs without a screen, on the app as it starts (WeldeniaApplication and its component):
 * the sync worker from the app's worker factory, the notifications it posts, and the presence
 * heartbeat when the app comes to the foreground.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = WeldeniaApplication::class)
class BackgroundWorkTest {
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app: WeldeniaApplication = ApplicationProvider.getApplicationContext()
    private val tray get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // The app's own WorkManager configuration (its HiltWorkerFactory), run by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ImageCacheManager.init(app.cacheDir)
    }

    /**
     * This phone signed in as [me] through the app's repositories, having accepted [friend]'s
     * friend request (which leaves [me] a friend_request notification on the server).
     */
    private fun signInWithFriend(me: String, friend: String) = runBlocking {
        val phone = DataGraph(app)
        phone.auth.register(me, "$me@example.org", "pw-$me").ok()
        val request = account(friend).sendFriendRequest(AddFriendRequestDto(phone.friends.getInviteCode())).request
        phone.friends.acceptFriendRequest(request.id).ok()
    }

    /** Runs the immediate sync SyncScheduler enqueues, as WorkManager does once the network is there. */
    private fun runImmediateSync(): WorkInfo {
        SyncScheduler().enqueueImmediateSync(app)
        val workManager = WorkManager.getInstance(app)
        val id = workManager.getWorkInfosForUniqueWork(SyncScheduler.IMMEDIATE_WORK_NAME).get().single().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
        return await("sync finished") { workManager.getWorkInfoById(id).get()?.takeIf { it.state.isFinished } }
    }

    @Test
    fun syncWorker_cachesTheFriendsPost_andNotifiesEachNotificationOnce() {
        signInWithFriend("sync_ann", "sync_ben")
        val postId = runBlocking { postPhoto(account("sync_ben"), "Lake at dawn") }

        assertEquals(WorkInfo.State.SUCCEEDED, runImmediateSync().state)
        val db = DatabaseModule.provideDatabase(app)
        val cached = runBlocking { DatabaseModule.provideFeedDao(db).getFeed() }
        assertEquals(listOf("Lake at dawn"), cached.filter { it.id == postId }.map { it.caption })
        val notifications = runBlocking { DatabaseModule.provideNotificationCacheDao(db).observeAll().first() }
        assertEquals(setOf("friend_request", "new_post"), notifications.map { it.type }.toSet())

        // One system notification for each; the post's opens MainActivity with the extras naming the post.
        assertEquals(2, tray.allNotifications.size)
        val taps = tray.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
        val postTap = taps.single { it.getStringExtra("notification_type") == "new_post" }
        assertEquals(MainActivity::class.java.name, postTap.component?.className)
        assertEquals(postId, postTap.getStringExtra("notification_ref_id"))

        assertEquals(WorkInfo.State.SUCCEEDED, runImmediateSync().state)
        assertEquals(2, tray.allNotifications.size)
    }

    @Test
    fun tappingTheNotification_opensThePost_andThePanelMarksItRead() {
        signInWithFriend("tap_ann", "tap_ben")
        val postId = runBlocking { postPhoto(account("tap_ben"), "Harbour lights") }
        runImmediateSync()
        val tap = tray.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
            .single { it.getStringExtra("notification_type") == "new_post" }

        ActivityScenario.launch<MainActivity>(tap).use { scenario ->
            // The post detail: the friend's photo (described by its caption) and the comment field.
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Harbour lights").fetchSemanticsNodes().isNotEmpty() }
            rule.waitUntil(30_000) { rule.onAllNodesWithText(app.getString(R.string.post_add_comment)).fetchSemanticsNodes().isNotEmpty() }

            // The notifications panel lists what the sync stored; closing it marks them read, on the server too.
            lateinit var feed: FeedViewModel
            scenario.onActivity { feed = ViewModelProvider(it)[FeedViewModel::class.java] }
            await("panel lists the post") { feed.uiState.value.notifications.find { it.refId == postId } }
            feed.openNotifications()
            feed.closeNotifications()
            await("marked read") { feed.uiState.value.notifications.takeIf { n -> n.all { it.isRead } } }
            val onServer = runBlocking { account("tap_ann").sync(0).notifications }
            assertEquals(listOf(true, true), onServer.map { it.isRead })
        }
    }

    @Test
    fun comingToTheForeground_marksMeOnline_andShowsMyOnlineFriend() {
        signInWithFriend("live_ann", "live_ben")
        runBlocking { account("live_ben").sendPresenceHeartbeat() }
        val me = backend.userIdOf("live_ann")
        assertFalse(backend.isOnline(me))

        // The app comes to the foreground: the process lifecycle, started as the process starts,
        // tells the coordinator, which sends the heartbeat and asks for an immediate sync.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            await("heartbeat") { backend.isOnline(me).takeIf { it } }
            val immediate = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncScheduler.IMMEDIATE_WORK_NAME).get()
            assertEquals(listOf(WorkInfo.State.ENQUEUED), immediate.map { it.state })

            // The friends list as the Friends tab reads it: the view model from the app's Hilt factory.
            lateinit var friends: FriendsViewModel
            scenario.onActivity { friends = ViewModelProvider(it)[FriendsViewModel::class.java] }
            await("live_ben online") { friends.uiState.value.friends.singleOrNull { it.name == "live_ben" && it.isOnline } }
        }
    }

    /** Runs the main looper until [value] gives non-null; network calls and workers finish on other threads. */
    private fun <T : Any> await(what: String, timeoutMs: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Before the application is created, so its component's WeldeniaApi calls the stand-in;
            // set again here since other test classes clear the setting when they finish.
            backend = StartSupport.backend()
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        /** Another phone: [username]'s account on the stand-in, registered on first use. */
        fun account(username: String): WeldeniaApi = runBlocking {
            val open = NetworkModule.provideWeldeniaApi(FakeWeldeniaApi(), OkHttpClient())
            val auth = runCatching {
                open.register(RegisterRequestDto(username, "$username@example.org", "pw-$username"))
            }.getOrElse { open.login(LoginRequestDto("$username@example.org", "pw-$username")) }
            val client = OkHttpClient.Builder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${auth.token}").build())
            }.build()
            NetworkModule.provideWeldeniaApi(FakeWeldeniaApi(), client)
        }

        suspend fun postPhoto(api: WeldeniaApi, caption: String): String {
            val jpeg = ByteArray(64) { it.toByte() }.toRequestBody("image/jpeg".toMediaType())
            val file = MultipartBody.Part.createFormData("image", "photo.jpg", jpeg)
            return api.upload(file, caption.toRequestBody("text/plain".toMediaType()), null).post.id
        }
    }
}
