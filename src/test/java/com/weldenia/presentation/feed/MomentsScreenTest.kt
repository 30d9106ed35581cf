package com.weldenia.presentation.feed

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.navigation.Screen
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.server.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The Moments tab against the backend stand-in: a friend's posts, refresh, the next page, a failed load. */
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
    fun friendsPosts_newestFirst_refreshAndNextPage_openAPost() {
        val me = RemoteAccount.register(backend, "moments_me")
        val friend = RemoteAccount.register(backend, "moments_friend")
        me.addFriend(friend.inviteCode)
        val captions = (1..11).map { "moment $it" }.onEach { friend.post(it) }
        device = FeedDevice(backend.baseUrl()).also { it.signIn(me) }
        val vm = device!!.feedViewModel()
        rule.setContent { WeldeniaTheme { MomentsScreen(vm) } }

        // Once the friend is known the view model refreshes the feed itself.
        await("friend known") { vm.uiState.value.friendIds.takeIf { friend.id in it } }
        // The stand-in pages by ten; the newest ten come first, the eleventh with the next page.
        val firstPage = await("first page") { vm.uiState.value.posts.takeIf { it.size == 10 } }
        assertEquals(captions.reversed().take(10), firstPage.map { it.caption })
        assertEquals(setOf("moments_friend"), firstPage.map { it.username }.toSet())
        rule.onNodeWithContentDescription("moment 11").assertIsDisplayed()

        vm.loadMore()
        await("next page") { vm.uiState.value.posts.takeIf { it.size == 11 } }

        friend.post("moment 12")
        vm.refresh()
        await("refresh picks up the new post") { vm.uiState.value.posts.firstOrNull()?.takeIf { it.caption == "moment 12" } }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("moment 12").fetchSemanticsNodes().isNotEmpty() }

        val events = mutableListOf<UiEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.events.collect { events += it } }
        rule.onNodeWithContentDescription("moment 12").performClick()
        val postId = vm.uiState.value.posts.first().id
        assertEquals(UiEvent.Navigate(Screen.PostDetail.createRoute(postId)), await("navigate") { events.firstOrNull() })
        scope.cancel()
    }

    @Test
    fun failedLoad_showsTheErrorWithRetry() {
        val me = RemoteAccount.register(backend, "moments_offline")
        val deadPort = BackendServer.start(0).also { it.stop() }.baseUrl()
        device = FeedDevice(deadPort).also { it.signIn(me) }
        val vm = device!!.feedViewModel()
        rule.setContent { WeldeniaTheme { MomentsScreen(vm) } }

        val error = await("load failed") { vm.uiState.value.error }
        rule.waitUntil(5_000) { rule.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(context.getString(R.string.common_retry)).assertIsDisplayed()
    }
}
