/*
 * Checks that the post detail screen shows the not-found message for a post id the backend has no
 * post for. Each test instance starts its own backend and registers an account on it. That account
 * is signed in on a FeedDevice, and a detail view model is requested for a made-up id. tearDown
 * closes the device and then stops the backend.
 */
package com.weldenia.presentation.post

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.presentation.feed.FeedDevice
import com.weldenia.presentation.feed.RemoteAccount
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.server.BackendServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** PostDetail for a post the backend stand-in does not know (comments and likes: app/MomentsFlowTest). */
@RunWith(AndroidJUnit4::class)
class PostDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer.start(0)
    private lateinit var device: FeedDevice

    @After
    fun tearDown() {
        device.close()
        backend.stop()
    }

    /**
     * Polls the Compose tree for up to 10 seconds until some node carries the text; it fails if
     * none does.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun unknownPost_showsNotFound() {
        val me = RemoteAccount.register(backend, "detail_lost")
        device = FeedDevice(backend.baseUrl()).also { it.signIn(me) }
        val vm = device.postDetailViewModel("no-such-post")
        rule.setContent { WeldeniaTheme { PostDetailScreen(onBack = {}, viewModel = vm) } }
        waitForText(context.getString(R.string.post_not_found))
    }
}
