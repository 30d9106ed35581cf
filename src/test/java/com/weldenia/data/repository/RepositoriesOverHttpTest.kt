/*
 * Each test starts a BackendServer on a port the system picks, points the base-URL property at it
 * and builds a DataGraph; to reach another server a test changes the property and builds a second
 * graph. tearDown clears the property and stops the server so later tests inherit neither.
 */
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
import com.weldenia.domain.model.UploadProgress
import com.weldenia.stubs.server.BackendServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The real repositories over Retrofit/OkHttp (as NetworkModule builds them): the backend's errors reach
 * the caller with its message, and an unreachable backend is not taken for a finished upload or sync
 * (the paths that succeed: the flow tests under app/).
 */
@RunWith(AndroidJUnit4::class)
class RepositoriesOverHttpTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var app: DataGraph

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port.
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

    @Test
    fun httpErrors_reachTheCallerAsResultErrorWithTheServersMessage() = runBlocking {
        app.auth.register("ann", "ann@mail.test", "pw-ann").ok()
        // Wrong password and unknown post come back as Result.Error with the server's text.
        assertEquals("Invalid credentials", (app.auth.login("ann@mail.test", "wrong") as Result.Error).message)
        assertEquals("Post not found", (app.feed.getPost("no-such-post") as Result.Error).message)

        // A one-route server answering every path with 500 and a JSON message field, to check that
        // a failure body's message is passed through.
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
            // A new graph, so its client uses the failing server's address.
            val error = DataGraph(context).feed.refreshFeed(0) as Result.Error
            assertEquals("Database unavailable", error.message)
        } finally {
            // Stopped in finally so an assertion failure does not leave it running.
            failing.stop(0)
        }
    }

    @Test
    fun unreachableBackend_uploadShowsNoProgress_andSyncAsksAgainFromTheSameTime() = runBlocking {
        app.auth.register("bea", "bea@mail.test", "pw-bea").ok()
        // A sync against the working server records lastSync, the value the offline sync must
        // leave alone.
        app.sync.syncAll()
        val lastSync = app.lastSyncAt()
        val photo = File(context.cacheDir, "lake.jpg").apply { writeBytes(ByteArray(1_000)) }
        val progress = mutableListOf<UploadProgress>()
        // Online, the callback reports progress up to 100 percent; the list is then cleared for
        // the offline try.
        app.upload.uploadImage(photo, "Lake", emptySet()) { progress += it }.ok()
        assertEquals(100f, progress.last().percentage)
        progress.clear()

        // Binds a free loopback port and closes it at once, so connecting to it is refused.
        val closedPort = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/api/index.php/")
        val offline = DataGraph(context)
        assertTrue(offline.upload.uploadImage(photo, "Lake", emptySet()) { progress += it } is Result.Error)
        // No progress at all is reported when the server cannot be reached.
        assertEquals(emptyList<UploadProgress>(), progress)

        offline.sync.syncAll()
        // The failed sync leaves the stored sync time unchanged, so the next one starts from the
        // same point.
        assertEquals(lastSync, offline.lastSyncAt())
    }
}
