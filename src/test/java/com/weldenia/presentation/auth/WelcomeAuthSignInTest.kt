/*
 * Drives the Welcome screen through Google sign-in against a local BackendServer. Each test sets
 * the weldenia.googleAccount property to choose what the Google account side answers. showWelcome
 * then builds the real repositories and WelcomeAuthViewModel by hand and puts the screen on the
 * compose rule. setUp starts a fresh server and points NetworkModule's base URL at it, and
 * tearDown clears both properties and stops the server and any proxy. A test taps the G button,
 * waits for a text, then checks the server's accounts, the onMain flag set by the screen's third
 * callback, or the stored token.
 */
package com.weldenia.presentation.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import com.weldenia.R
import com.weldenia.WeldeniaApplication
import com.weldenia.core.auth.GoogleSignInManager
import com.weldenia.core.utils.ImageCompressor
import com.weldenia.data.DataGraph
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.repository.UserProfileRepositoryImpl
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.di.DatabaseModule
import com.weldenia.di.NetworkModule
import com.weldenia.di.TelegramModule
import com.weldenia.domain.usecase.auth.LoginWithGoogleUseCase
import com.weldenia.domain.usecase.auth.LogoutUseCase
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase
import com.weldenia.presentation.info.InfoScreen
import com.weldenia.stubs.server.BackendServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager

/**
 * The Welcome screen with its view model, GoogleSignInManager over androidx.credentials (answered by
 * the stand-in Google account), the real repositories and the backend stand-in over loopback HTTP.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout: the legal links are found by their glyph positions
class WelcomeAuthSignInTest {
    /**
     * A plain ComponentActivity hosts the screen; showWelcome passes the view model in rather than
     * taking it from an injector.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A new server each test, so accounts made by one test do not exist in the next.
     */
    private lateinit var server: BackendServer
    /**
     * Only the 404 test sets a proxy; it stays null otherwise, so tearDown's safe call skips it.
     */
    private var proxy: HttpServer? = null
    private lateinit var graph: DataGraph
    /**
     * Set by the screen's done callback and read by confirmNewProfile and the cancel test; JUnit
     * makes a new instance per test, so each test starts with false.
     */
    private var onMain = false

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set before showWelcome builds the graph, which lets the 404 test replace this URL with
        // the proxy's first.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        // No system credential service: CredentialManager takes the provider the manifest names.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        WeldeniaApplication.appContext = context
        ImageCacheManager.init(context.cacheDir)
        // DataStore keeps its file open across tests in one JVM.
        runBlocking { TokenDataStore(context).clearSession() }
    }

    @After
    fun tearDown() {
        // Cleared so later test classes in the same JVM do not inherit this account choice or a
        // URL of a server that stops here.
        System.clearProperty("weldenia.googleAccount")
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        proxy?.stop(0)
        server.stop()
    }

    /** Shows WelcomeAuthScreen with a view model built as the Hilt component builds it. */
    private fun showWelcome(
        account: String,
        screen: @Composable (WelcomeAuthViewModel) -> Unit = { WelcomeAuthScreen({}, {}, { onMain = true }, it) },
    ) {
        // Read when the button is tapped, as the cancel test shows by changing it between taps: an
        // email signs in as that account, "none" offers no credential and "cancel" cancels.
        System.setProperty("weldenia.googleAccount", account)
        graph = DataGraph(context)
        val db = DatabaseModule.provideDatabase(context)
        val imageCacheDao = DatabaseModule.provideImageCacheDao(db)
        val client = TelegramModule.provideTelegramOkHttpClient()
        val telegram = TelegramStorageService(TelegramModule.provideTelegramBotApi(client), client, imageCacheDao)
        val roomCache = RoomCacheDataSource(
            db.userCacheDao(), db.commentDao(), db.widgetCacheDao(), db.syncMetadataDao(), db.subscriptionDao(),
            db.notificationCacheDao(), db.appStatsCacheDao(), imageCacheDao
        )
        // Shares the graph's token store and API with the sign-in use cases below.
        val profiles = UserProfileRepositoryImpl(
            graph.tokenDataStore, ImageCompressor(context), telegram, ImageCacheManager(imageCacheDao, telegram), graph.api, roomCache
        )
        val viewModel = WelcomeAuthViewModel(
            graph.tokenDataStore, GoogleSignInManager(context), LoginWithGoogleUseCase(graph.auth),
            UpdateUsernameUseCase(profiles), LogoutUseCase(graph.auth)
        )
        // The screen lambda lets a test wrap WelcomeAuthScreen in its own navigation, as the
        // legal-links test does.
        rule.setContent { screen(viewModel) }
    }

    /**
     * The Google button is found by its one-letter label; performClick fails if no node, or more
     * than one, carries exactly that text.
     */
    private fun tapGoogle() = rule.onNodeWithText("G").performClick()

    /**
     * Waits up to ten seconds for any node with the text; substring = true also matches a text
     * that only contains it, such as a heading inside a longer page.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the middle of [word] inside the one text that contains it (the legal links are spans). */
    private fun tapWordIn(word: String) {
        // substring = true because the word is only part of a sentence; onNodeWithText still needs
        // exactly one node containing it.
        val node = rule.onNodeWithText(word, substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action appends the node's TextLayoutResult to the list, giving glyph
        // positions in the node's own coordinates.
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
        // Boxes the middle character of the word, away from the span's edges: a 7-letter word
        // starting at index 20 gives character 23.
        val box = layouts.first().run { getBoundingBox(layoutInput.text.text.indexOf(word) + word.length / 2) }
        // click takes coordinates local to the node, so the box centre lands on that glyph inside
        // the link span.
        node.performTouchInput { click(box.center) }
    }

    /**
     * Waits for the confirm dialog, presses its action, then waits until the screen calls its done
     * callback.
     */
    private fun confirmNewProfile() {
        waitForText(context.getString(R.string.auth_confirm_title))
        rule.onNodeWithText(context.getString(R.string.auth_confirm_action)).performClick()
        // The condition alone does not run the main looper, where the view model's coroutine resumes.
        rule.waitUntil(10_000) { rule.waitForIdle(); onMain }
    }

    @Test
    fun missingGoogleEndpointFallsBackToRegister() = runBlocking {
        // Between app and backend: POST auth/google answers 404, everything else is passed on.
        var googleCalls = 0
        // Port 0 takes any free loopback port; the one context at "/" receives every path.
        proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path.endsWith("/auth/google")) {
                    // Counted so the test can show the app asks auth/google exactly once before
                    // falling back.
                    googleCalls++
                    ex.sendResponseHeaders(404, -1)
                } else {
                    // Strips the app's path prefix and resolves the rest against the server:
                    // /api/index.php/register becomes register under server.baseUrl().
                    val target = URI(server.baseUrl()).resolve(ex.requestURI.toString().substringAfter("/api/index.php/"))
                    val conn = target.toURL().openConnection() as HttpURLConnection
                    conn.requestMethod = ex.requestMethod
                    ex.requestHeaders.forEach { (k, v) -> if (k != null) v.forEach { conn.addRequestProperty(k, it) } }
                    val body = ex.requestBody.readBytes()
                    if (body.isNotEmpty()) { conn.doOutput = true; conn.outputStream.use { it.write(body) } }
                    // For codes of 400 and up HttpURLConnection throws on inputStream, so the body
                    // comes from errorStream, which may be null and then ends as an empty array.
                    val bytes = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream)?.readBytes() ?: ByteArray(0)
                    ex.responseHeaders.add("Content-Type", conn.contentType ?: "application/json")
                    // Length -1 tells HttpServer there is no body; otherwise the exact byte count
                    // is sent as a fixed length.
                    ex.sendResponseHeaders(conn.responseCode, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                    if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
                }
                // Closing ends the exchange in both branches, including the bodiless 404.
                ex.close()
            }
            start()
        }
        // Set after setUp's value and before showWelcome, so every call of the graph's API goes
        // through the proxy; the path carries the prefix the handler strips.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${proxy!!.address.port}/api/index.php/")
        showWelcome("bo.kim@example.com")
        tapGoogle()
        waitForText(context.getString(R.string.auth_confirm_title))
        // One call only: the 404 reaches the app once and registration then goes through the proxy
        // to the server.
        assertEquals(1, googleCalls)
        // Registered with the username GoogleAuthSupport derives from the name.
        assertTrue(server.hasAccount("bokim"))
        confirmNewProfile()
        // After confirming, the server also holds bo_kim, the name the confirm step leaves.
        assertTrue(server.hasAccount("bo_kim"))
    }

    @Test
    fun deviceAccountPickedFromTheSheetSignsIn() = runBlocking {
        // Credential Manager has nothing to offer; the device has a Google account.
        shadowOf(AccountManager.get(context)).addAccount(Account("cy.park@example.com", "com.google"))
        // With "none" CredentialManager has no credential, so the screen offers the device's
        // accounts instead.
        showWelcome("none")
        tapGoogle()
        // Waits for the account selection sheet before picking the added account by its address.
        waitForText(context.getString(R.string.auth_select_account))
        rule.onNodeWithText("cy.park@example.com").performClick()
        confirmNewProfile()
        assertTrue(server.hasAccount("cy_park"))
    }

    @Test
    fun legalLinksOpenTheInfoPagesAndBackReturns() {
        // page is null while Welcome shows; the privacy and terms callbacks set it and
        // InfoScreen's back callback clears it.
        showWelcome("none") { viewModel ->
            var page by remember { mutableStateOf<String?>(null) }
            val open = page
            if (open != null) InfoScreen(open) { page = null }
            else WelcomeAuthScreen({ page = "privacy" }, { page = "terms" }, {}, viewModel)
        }
        // Each pair is a link's string and part of the heading its page shows; the second round
        // also proves Back restored Welcome after the first.
        for ((link, heading) in listOf(R.string.auth_privacy to "Weldenia Privacy Policy", R.string.auth_terms to "Weldenia Terms of Service")) {
            tapWordIn(context.getString(link))
            waitForText(heading, substring = true)
            // Only InfoScreen is on screen here, and onNode fails unless exactly one clickable
            // node exists, so this presses its back control.
            rule.onNode(hasClickAction()).performClick()
            waitForText(context.getString(R.string.auth_welcome_desc))
        }
    }

    @Test
    fun cancelledSignInStaysOnWelcome() = runBlocking {
        // With "cancel" the account side cancels, which must leave Welcome in place with no
        // session.
        showWelcome("cancel")
        tapGoogle()
        // Lets the cancelled attempt settle before the checks.
        rule.waitForIdle()
        rule.onNodeWithText(context.getString(R.string.auth_welcome_desc)).assertExists()
        assertFalse(onMain)
        // No token in the DataStore: nothing was saved by the cancelled sign-in.
        assertNull(graph.tokenDataStore.token.first())

        // With no Google account on the device the screen says why.
        System.setProperty("weldenia.googleAccount", "none")
        // The same view model picks up the new property value on this second tap.
        tapGoogle()
        // The error text ends with the cause's message from the credential layer.
        waitForText("Ошибка входа через Google: No credentials available")
        assertFalse(onMain)
    }
}
