package com.weldenia.app

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.local.AppSettings
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.remote.dto.RegisterRequestDto
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager

/**
 * From a fresh install through the real app: Google sign-in with the stand-in account, the new
 * profile confirmed, then on the Profile tab a rename (too short and taken names refused), Russian in
 * settings, and logging out.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// No size qualifier: with one, a Dialog holding a text field never gets idle (robolectric#8460).
@Config(application = WeldeniaApplication::class)
class SignInAndProfileFlowTest {
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val locale = Locale.getDefault()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }

    @Before
    fun freshInstall() {
        // No system credential service: CredentialManager takes the stand-in the manifest names.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        System.setProperty("weldenia.googleAccount", "eve.moss@example.com")
        runBlocking { TokenDataStore(context).clearSession() }
    }

    @After
    fun tearDown() {
        System.clearProperty("weldenia.googleAccount")
        runBlocking { SettingsDataStore(context).update { AppSettings() } }
        Locale.setDefault(locale)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Snapshot.sendApplyNotifications()
    }

    /** Waits for [text], running the main looper and its clock (the username check is debounced). */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private val vertical = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /** Taps [text] through its click action: on the default small screen it may lie below the fold. */
    private fun tap(text: String) {
        waitForText(text)
        rule.onAllNodesWithText(text).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun googleSignIn_thenRenameRussianAndLogout() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText(context.getString(R.string.auth_welcome_desc))
            tap("G")
            tap(context.getString(R.string.auth_confirm_action))
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                runCatching { rule.onNodeWithContentDescription("Profile").assertExists() }.isSuccess
            }
            val tokens = TokenDataStore(context)
            assertEquals("google", runBlocking { tokens.lastAuthMethod.first() })
            assertTrue(StartSupport.backend().hasAccount("eve_moss"))

            // The Profile tab loads the account with the stored session.
            rule.onNodeWithContentDescription("Profile").performClick()
            tap("eve_moss")
            val field = rule.onNode(hasSetTextAction())
            field.performTextReplacement("ev")
            waitForText(context.getString(R.string.profile_error_min_length))
            runBlocking { StartSupport.api().register(RegisterRequestDto("eve_held", "eve_held@example.org", "pw-eve_held")) }
            field.performTextReplacement("eve_held")
            waitForText(context.getString(R.string.profile_username_taken))
            field.performTextReplacement("eve_2")
            waitForText(context.getString(R.string.profile_username_available))
            tap(context.getString(R.string.profile_username_confirm))
            // The dialog closes once the new name is saved; the header then shows it.
            rule.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()
            }
            waitForText("eve_2")
            assertTrue(StartSupport.backend().hasAccount("eve_2"))
            assertFalse(StartSupport.backend().hasAccount("eve_moss"))

            // Russian: the activity recreates and shows its strings in Russian.
            rule.onNode(vertical).performScrollToNode(hasText(context.getString(R.string.profile_settings)))
            tap(context.getString(R.string.profile_settings))
            tap(context.getString(R.string.settings_language))
            var english: MainActivity? = null
            scenario.onActivity { english = it }
            tap("Русский")
            waitForText("Язык")
            scenario.onActivity {
                assertNotSame(english, it)
                assertEquals("Настройки", it.getString(R.string.settings_title))
            }

            // Back to Profile and log out, confirmed in the dialog.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("Ваш код приглашения")
            rule.onNode(vertical).performScrollToNode(hasText("Выйти"))
            tap("Выйти")
            tap("Выйти")
            waitForText("Делитесь моментами с близкими друзьями прямо на их главном экране")
            assertNull(runBlocking { tokens.token.first() })
        }
    }
}
