/*
 * Checks that the Moments screen shows a load error and a retry button when its feed view model
 * cannot reach any server. An account is registered on a live backend that each test instance
 * starts. It is then signed in on a FeedDevice whose base URL belongs to a second server that was
 * stopped right after starting. tearDown closes the device, if one was made, and stops the live
 * backend.
 */
package com.weldenia.presentation.feed

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.server.BackendServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The Moments tab when the backend cannot be reached (its posts, pages and refresh: app/MomentsFlowTest). */
@RunWith(AndroidJUnit4::class)
class MomentsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer.start(0)
    private var device: FeedDevice? = null

    @After
    fun tearDown() {
        device?.close()
        backend.stop()
    }

    @Test
    fun failedLoad_showsTheErrorWithRetry() {
        val me = RemoteAccount.register(backend, "moments_offline")
        // Starting a server and stopping it at once gives a base URL with nothing listening on it,
        // so the device's feed requests fail.
        val deadPort = BackendServer.start(0).also { it.stop() }.baseUrl()
        device = FeedDevice(deadPort).also { it.signIn(me) }
        val vm = device!!.feedViewModel()
        rule.setContent { WeldeniaTheme { MomentsScreen(vm) } }

        // The test reads the error text from the view model's state rather than using a fixed
        // string, so the screen check matches whatever message the failed load produced.
        val error = await("load failed") { vm.uiState.value.error }
        rule.waitUntil(5_000) { rule.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(context.getString(R.string.common_retry)).assertIsDisplayed()
    }
}
