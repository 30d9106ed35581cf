package com.weldenia.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import com.weldenia.WeldeniaApplication
import com.weldenia.core.utils.Result
import com.weldenia.data.DataGraph
import com.weldenia.data.ok
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.di.NetworkModule
import com.weldenia.domain.model.AuthSession
import com.weldenia.domain.model.FeedPost
import com.weldenia.stubs.server.BackendServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The real repositories over Retrofit/OkHttp (as NetworkModule builds them) against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class RepositoriesOverHttpTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var app: DataGraph

    @Before
    fun setUp() {
        server = BackendServer.start(0)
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

    private suspend fun register(name: String): AuthSession = app.auth.register(name, "$name@mail.test", "pw-$name").ok()

    private suspend fun switchTo(name: String) {
        app.auth.logout().ok()
        app.auth.login("$name@mail.test", "pw-$name").ok()
    }

    private suspend fun uploadPhoto(caption: String): FeedPost {
        val file = File(context.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        var lastPercent = 0f
        val post = app.upload.uploadImage(file, caption, emptySet()) { lastPercent = it.percentage }.ok()
        assertEquals(100f, lastPercent)
        return post
    }

    /** ann sends bob a request by invite code, bob accepts it; ends signed in as bob. */
    private suspend fun befriendAnnAndBob(): Pair<AuthSession, AuthSession> {
        val bob = register("bob")
        val bobCode = app.friends.getInviteCode()
        app.auth.logout().ok()
        val ann = register("ann")
        val request = app.friends.sendFriendRequestByCode(bobCode).ok()
        assertEquals("bob", request.name)
        assertEquals(listOf(request.id), app.friends.observeOutgoingRequests().first().map { it.id })
        switchTo("bob")
        app.friends.refreshFriendRequests()
        val incoming = app.friends.observeIncomingRequests().first().single()
        assertEquals("ann", incoming.name)
        assertEquals("ann", app.friends.acceptFriendRequest(incoming.id).ok().name)
        assertTrue(app.friends.observeIncomingRequests().first().isEmpty())
        assertEquals(listOf(ann.user.id), app.friends.observeFriends().first().map { it.id })
        return ann to bob
    }

    @Test
    fun registerAndLogin_storeTheTokenAndSendItWithEveryCall() = runBlocking {
        val session = register("ann")
        assertEquals(session.token, app.tokenDataStore.token.first())
        assertEquals("ann", app.profile.getProfile(null).ok().username)

        app.auth.logout().ok()
        assertEquals(null, app.auth.getStoredToken())
        assertEquals("Unauthorized", (app.profile.getProfile(null) as Result.Error).message)

        val again = app.auth.login("ann@mail.test", "pw-ann").ok()
        assertTrue(again.token != session.token && again.token == app.auth.getStoredToken())
        assertEquals(session.user.id, app.profile.getProfile(null).ok().id)
    }

    @Test
    fun refreshFeed_cachesThePageInRoom() = runBlocking {
        register("ann")
        val post = uploadPhoto("sunset")
        app.feedDao.clearFeed()

        val page = app.feed.refreshFeed(0).ok()
        assertEquals(listOf(post.id), page.posts.map { it.id })
        assertEquals(false, page.hasMore)
        val cached = app.feedDao.getFeed().single()
        assertEquals(post.id to "sunset", cached.id to cached.caption)
        assertTrue(cached.imageUrl.startsWith(server.baseUrl().substringBefore("/api/")))
        assertEquals(listOf(post.id), app.feed.observeFeed().first().map { it.id })
    }

    @Test
    fun commentsAndLikes_loadAndAComment_isAdded() = runBlocking {
        register("ann")
        val post = uploadPhoto("lunch")
        assertTrue(app.feed.getComments(post.id).ok().isEmpty())

        val comment = app.feed.addComment(post.id, "looks great").ok()
        assertEquals("ann" to "looks great", comment.username to comment.text)
        assertEquals(listOf(comment.id), app.feed.getComments(post.id).ok().map { it.id })
        assertEquals(1, app.feedDao.getPost(post.id)!!.commentCount)

        val liked = app.feed.likePost(post.id).ok()
        assertEquals(true to 1, liked.isLiked to liked.likeCount)
        assertEquals(listOf("ann"), app.feed.getLikes(post.id).ok().map { it.username })
        assertEquals(false, app.feed.likePost(post.id).ok().isLiked)
        assertTrue(app.feed.getLikes(post.id).ok().isEmpty())
    }

    @Test
    fun friendRequest_accepted_thenFriendsPhotoReachesTheFeed() = runBlocking {
        val (ann, _) = befriendAnnAndBob()
        switchTo("ann")
        assertEquals(listOf("bob"), app.friends.observeFriends().first().map { it.name })
        val post = uploadPhoto("for bob")

        switchTo("bob")
        app.friends.observeFriends().first() // the feed shows posts of friends in the local store
        val feed = app.feed.refreshFeed(0).ok().posts
        assertEquals(listOf(post.id), feed.map { it.id })
        assertEquals(ann.user.id to "ann", feed.single().userId to feed.single().username)
    }

    @Test
    fun voiceMessage_sent_arrivesInTheFriendsInbox() = runBlocking {
        val (ann, bob) = befriendAnnAndBob()
        switchTo("ann")
        val audio = File(context.cacheDir, "rec.m4a").apply { writeBytes(ByteArray(3000) { (it % 7).toByte() }) }
        val sent = app.voice.send(audio, bob.user.id, "ann", 1200L).ok()
        assertEquals(1200L, sent.durationMs)

        switchTo("bob")
        app.walkieStore.clearLogs() // bob's phone has no log of ann's sent message
        val received = app.voice.syncInbox().single()
        assertEquals(sent.id to "ann", received.id to received.friendName)
        assertTrue(File(received.filePath!!).readBytes().contentEquals(audio.readBytes()))
        assertTrue(app.voice.syncInbox().isEmpty())
        assertTrue(ann.user.id != bob.user.id)
    }

    @Test
    fun httpErrors_reachTheCallerAsResultErrorWithTheServersMessage() = runBlocking {
        register("ann")
        assertEquals("Invalid credentials", (app.auth.login("ann@mail.test", "wrong") as Result.Error).message)
        assertEquals("Post not found", (app.feed.getPost("no-such-post") as Result.Error).message)

        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"success":false,"message":"Database unavailable"}""".toByteArray()
                exchange.sendResponseHeaders(500, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${failing.address.port}/api/index.php/")
            val error = DataGraph(context).feed.refreshFeed(0) as Result.Error
            assertEquals("Database unavailable", error.message)
        } finally {
            failing.stop(0)
        }
    }
}
