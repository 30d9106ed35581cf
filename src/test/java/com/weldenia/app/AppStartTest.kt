package com.weldenia.app

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.sync.SyncScheduler
import com.weldenia.domain.model.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's start through WeldeniaApplication, its Hilt component, MainActivity and the splash. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class)
class AppStartTest {
    /**
     * Order 0 wraps the compose rule, so its teardown runs after the compose rule's.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    /**
     * The compose rule is empty: it attaches to whatever activity ActivityScenario launches
     * instead of launching one itself.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    companion object {
        // Before Robolectric creates the application, whose Hilt graph reads the backend address.
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }

    // DataStore's instance lives as long as the process, longer than Robolectric's app of one
    // test, so each test starts signed out, as a fresh install does.
    @Before
    fun signedOut() = runBlocking { TokenDataStore(context).clearSession() }

    /**
     * Polls the semantics tree for up to 30 seconds until some node shows the text. If none
     * appears, waitUntil fails the test with a timeout.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun freshInstall_showsWelcome_andSchedulesThePeriodicSync() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.auth_welcome_desc))
            // Proves that Welcome was reached instead of Main: the Moments tab's description must
            // not be found.
            assertTrue(rule.onAllNodesWithContentDescription("Moments").fetchSemanticsNodes().isEmpty())
        }
        assertTrue(context is WeldeniaApplication)
        // The check runs after the scenario has closed. The unique work must hold exactly one
        // entry, in state ENQUEUED. A missing, duplicated or already running entry makes the lists
        // unequal.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(SyncScheduler.WORK_NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    @Test
    fun storedSession_ofAnAccountOnTheBackend_opensMainWithFiveTabs() {
        StartSupport.storeSessionFor("start_main")
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(30_000) {
                rule.onAllNodesWithContentDescription("Moments").fetchSemanticsNodes().isNotEmpty()
            }
            // Each of the five tab descriptions must be displayed, not just present in the tree.
            listOf("Friends", "Moments", "Camera", "Widgets", "Profile").forEach {
                rule.onNodeWithContentDescription(it).assertIsDisplayed()
            }
        }
    }

    @Test
    fun storedSession_theBackendDoesNotAccept_endsAtWelcome_andIsCleared() {
        // A revoked token: the backend answers the profile check with 401.
        runBlocking { TokenDataStore(context).saveSession("revoked-token", User("u-gone", "gone", "gone@example.org", "")) }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.auth_welcome_desc))
        }
        // The rejected session must actually be removed, not just passed over, so the stored token
        // reads back as null.
        assertNull(runBlocking { TokenDataStore(context).token.first() })
    }
}
