package com.weldenia.presentation.post

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.presentation.feed.FeedDevice
import com.weldenia.presentation.feed.RemoteAccount
import com.weldenia.presentation.feed.await
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.server.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A friend's post opened in PostDetail against the backend stand-in: comments, likes, a blank comment. */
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

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the post's list to [text] once the list holds it. */
    private fun scrollTo(text: String) {
        rule.waitUntil(10_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess
        }
        rule.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun comment_like_andABlankComment() {
        val me = RemoteAccount.register(backend, "detail_me")
        val friend = RemoteAccount.register(backend, "detail_friend")
        me.addFriend(friend.inviteCode)
        val postId = friend.post("sunset at the lake")
        device = FeedDevice(backend.baseUrl()).also { it.signIn(me) }
        val vm = device.postDetailViewModel(postId)
        rule.setContent { WeldeniaTheme { PostDetailScreen(onBack = {}, viewModel = vm) } }

        waitForText("detail_friend")
        scrollTo("sunset at the lake")

        // A comment typed here reaches the friend's account.
        rule.onNodeWithText(context.getString(R.string.post_add_comment)).performTextInput("  lovely colours ")
        rule.onNodeWithContentDescription(context.getString(R.string.post_send_comment)).performClick()
        await("comment added", 5000) { vm.uiState.value.comments.singleOrNull() }
        scrollTo("lovely colours")
        assertEquals(listOf("lovely colours"), friend.comments(postId))
        assertEquals("", vm.uiState.value.commentText)

        // A blank comment is not sent, and stays in the field.
        vm.onCommentChange("   ")
        rule.onNodeWithContentDescription(context.getString(R.string.post_send_comment)).performClick()
        rule.waitForIdle()
        assertEquals("   ", vm.uiState.value.commentText)
        assertEquals(1, vm.uiState.value.comments.size)
        assertEquals(listOf("lovely colours"), friend.comments(postId))

        // A like toggles the count and lists the liker; a second tap takes it back.
        val like = rule.onNodeWithContentDescription(context.getString(R.string.post_likes))
        like.performScrollTo().performClick()
        await("liked") { vm.uiState.value.post?.takeIf { it.isLiked && it.likeCount == 1 } }
        await("liker listed") { vm.uiState.value.likes.singleOrNull()?.takeIf { it.username == "detail_me" } }
        rule.onNodeWithText(context.getString(R.string.post_likes_tab)).performClick()
        scrollTo("detail_me")
        like.performClick()
        await("unliked") { vm.uiState.value.post?.takeIf { !it.isLiked && it.likeCount == 0 } }
        await("liker gone") { vm.uiState.value.likes.isEmpty().takeIf { it } }
    }

    @Test
    fun unknownPost_showsNotFound() {
        val me = RemoteAccount.register(backend, "detail_lost")
        device = FeedDevice(backend.baseUrl()).also { it.signIn(me) }
        val vm = device.postDetailViewModel("no-such-post")
        rule.setContent { WeldeniaTheme { PostDetailScreen(onBack = {}, viewModel = vm) } }
        waitForText(context.getString(R.string.post_not_found))
    }
}
