package com.weldenia

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.di.NetworkModule
import com.weldenia.stubs.server.BackendServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What the start tests and the start command share: the backend stand-in, a stored session, the screen. */
object StartSupport {
    private var backend: BackendServer? = null

    /**
     * For a test that launches MainActivity itself: an outer rule (order 0, the compose rule order 1)
     * that first installs the providers as the process starts, and at the end idles the main looper
     * and applies snapshot writes after the compose rule's teardown, before
     * Robolectric clears the looper; a write's message lost there leaves Compose's GlobalSnapshotManager
     * waiting, and every later compose test never gets idle.
     */
    fun settled(): TestRule = object : ExternalResource() {
        override fun before() = installProviders()

        override fun after() {
            // A second on, as when the app has left the screen: the process lifecycle then stops.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * What Android does as the process starts, before any activity and which Robolectric leaves out:
     * installs the manifest's content providers, here androidx.startup's, which starts the process
     * lifecycle (ProcessLifecycleInitializer) that the app's presence heartbeat follows.
     */
    fun installProviders() {
        // androidx.startup keeps what it initialized in a static, which outlives Robolectric's
        // application of one test; a new process starts without it.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.weldenia.androidx-startup")
    }

    /** Starts the stand-in once and points the app's NetworkModule at it. */
    fun backend(): BackendServer = (backend ?: BackendServer.start(0).also { backend = it }).also {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, it.baseUrl())
    }

    /** The app's WeldeniaApi as another phone, signed in with [token] or not yet, calls it. */
    fun api(token: String? = null): WeldeniaApi = NetworkModule.provideWeldeniaApi(
        FakeWeldeniaApi(),
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build(),
    )

    /**
     * Registers [username] on the stand-in through the app's WeldeniaApi and stores the session with
     * the app's TokenDataStore, as a signed-in install has it.
     */
    fun storeSessionFor(username: String): String = runBlocking {
        backend()
        val session = api().register(RegisterRequestDto(username, "$username@example.org", "pw-$username")).toDomain()
        TokenDataStore(ApplicationProvider.getApplicationContext<Context>()).saveSession(session.token, session.user)
        session.token
    }

    /** Texts and [content descriptions] on screen, in tree order. */
    fun screenTexts(rule: ComposeTestRule): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return out
    }

    /** Draws the activity's window into a PNG (View.draw; Compose's captureToImage times out here). */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
