package com.weldenia.presentation.profile

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.app.MainActivity
import com.weldenia.data.local.AppSettings
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.local.TokenDataStore
import com.weldenia.di.DatabaseModule
import com.weldenia.presentation.auth.RegisterViewModel
import com.weldenia.presentation.feed.FeedViewModel
import com.weldenia.presentation.feed.RemoteAccount
import com.weldenia.presentation.settings.SettingsViewModel
import com.weldenia.stubs.server.BackendServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Profile and settings view models as the Dagger component builds them, signed in on the backend
 * stand-in: the avatar from a picked image, dark appearance, walkie-talkie off, and account deletion
 * (the rename and the language: app/SignInAndProfileFlowTest).
 */
@RunWith(AndroidJUnit4::class)
class ProfileSettingsFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    // MainActivity is the app's Hilt activity: its default factory is the one hiltViewModel() uses.
    private val host = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val factory = host.get().defaultViewModelProviderFactory

    @After
    fun close() {
        host.destroy()
        // The settings store outlives the test in this process: back to the defaults for the next one.
        runBlocking { SettingsDataStore(app).update { AppSettings() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun settings_walkieTalkieOff_reachesTheServer() {
        // The stored panel setting differs from the screen's default, so once it shows the view
        // model has read the store and pushed the stored walkie setting (on) to the server.
        runBlocking { SettingsDataStore(app).update { AppSettings(persistentNotificationPanel = false) } }
        signUp("carol")
        val settings = vm(SettingsViewModel::class.java)
        await("walkie on") { settings.uiState.value.takeIf { it.walkieTalkieEnabled && !it.persistentNotificationPanel } }
        settings.toggleWalkieTalkie()
        await("walkie off on the server") { backend.voiceMessagesEnabled(backend.userIdOf("carol"))?.takeIf { !it } }
        await("walkie off") { (!settings.uiState.value.walkieTalkieEnabled).takeIf { it } }
    }

    @Test
    fun avatarFromPickedImage_andDarkAppearance() {
        signUp("erin")
        val profile = vm(ProfileViewModel::class.java).apply { ensureLoaded() }
        await("erin's profile") { profile.uiState.value.user?.takeIf { it.username == "erin" } }
        val picked = java.io.File(app.cacheDir, "picked.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        profile.updateAvatarFromUri(android.net.Uri.fromFile(picked).toString())
        val avatar = await("avatar changed") { profile.uiState.value.user?.avatarUrl?.takeIf { it.isNotBlank() } }
        assertFalse(profile.uiState.value.isUploadingAvatar)
        assertEquals(avatar, runBlocking { TokenDataStore(app).getCurrentUser().first()?.avatarUrl })

        vm(SettingsViewModel::class.java).setAppearance("Dark")
        await("Dark saved") { SettingsDataStore(app).readSettings().appearance.takeIf { it == "Dark" } }
        assertTrue(com.weldenia.presentation.theme.resolveDarkTheme(SettingsDataStore(app).readSettings().appearance, false))
    }

    @Test
    fun deleteAccount_theBackendForgetsIt_andTheSessionIsCleared() {
        signUp("dave")
        // A post in the feed cache, which the next account on this phone must not see.
        RemoteAccount(backend, "dave", runBlocking { TokenDataStore(app).token.first()!! }).post("dave's morning")
        // Moments is closed before the deletion, so no refresh of its lands after it.
        val moments = ViewModelStore()
        val feed = ViewModelProvider(moments, factory, host.get().defaultViewModelCreationExtras)[FeedViewModel::class.java]
        await("dave's post cached") { feed.uiState.value.posts.singleOrNull() }
        moments.clear()
        val profile = vm(ProfileViewModel::class.java)
        var deleted = false
        profile.deleteAccount { deleted = true }
        await("deleted") { deleted.takeIf { it } }
        assertFalse(backend.hasAccount("dave"))
        assertTrue(profile.uiState.value.isLoggedOut)
        assertFalse(runBlocking { TokenDataStore(app).isLoggedIn.first() })
        val db = DatabaseModule.provideDatabase(app)
        assertTrue(runBlocking { db.feedDao().getFeed() }.isEmpty())
        db.close()
    }

    private fun signUp(username: String) {
        val register = ViewModelProvider(host.get().viewModelStore, factory, host.get().defaultViewModelCreationExtras)
            .get("register-$username", RegisterViewModel::class.java)
        register.register(username, "$username@example.com", "secret-$username")
        await("$username registered") { register.uiState.value.takeIf { it.isSuccess || it.error != null } }
            .error?.let { fail("register $username: $it") }
    }

    private fun <T : ViewModel> vm(type: Class<T>): T =
        ViewModelProvider(host.get().viewModelStore, factory, host.get().defaultViewModelCreationExtras)[type]

    /** Runs the main looper (and its clock, for the 400 ms username debounce) until [value] gives non-null. */
    private fun <T : Any> await(what: String, timeoutMs: Long = 15_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(0)
            System.setProperty("weldenia.baseUrl", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
