package com.weldenia.app

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.presentation.feed.RemoteAccount
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the app's start: Main's tabs, a friend's moment in the feed, its detail with a comment and a like. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class)
class MomentsFlowTest {
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }

    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForDescription(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun scrollTo(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun signedIn_friendsMoment_opensItsDetail_commentAndLike() {
        val backend = StartSupport.backend()
        val me = RemoteAccount(backend, "flow_me", StartSupport.storeSessionFor("flow_me"))
        val friend = RemoteAccount.register(backend, "flow_friend")
        me.addFriend(friend.inviteCode)
        val postId = friend.post("sunrise over the harbour")

        ActivityScenario.launch(MainActivity::class.java).use {
            // Main opens on Moments, whose grid shows the friend's post; a tab tap turns the page.
            waitForDescription("sunrise over the harbour")
            rule.onNodeWithContentDescription("Widgets").performClick()
            waitForText(context.getString(R.string.widgets_title))
            rule.onNodeWithContentDescription("Moments").performClick()
            waitForDescription("sunrise over the harbour")

            // The post opens its detail with its author and caption; a comment typed there reaches
            // the friend's account on the stand-in and is listed.
            rule.onNodeWithContentDescription("sunrise over the harbour").performClick()
            waitForText("flow_friend")
            scrollTo("sunrise over the harbour")
            fun field() = rule.onNodeWithText(context.getString(R.string.post_add_comment))
            fun send() = rule.onNodeWithContentDescription(context.getString(R.string.post_send_comment))
            field().performTextInput("  lovely light ")
            send().performClick()
            rule.waitUntil(15_000) { friend.comments(postId) == listOf("lovely light") }
            waitForText(context.getString(R.string.post_add_comment)) // the sent text is cleared
            // A blank comment is not sent.
            field().performTextInput("   ")
            send().performClick()
            rule.waitForIdle()
            assertEquals(listOf("lovely light"), friend.comments(postId))
            scrollTo("lovely light")

            // A like turns the count to 1 and lists the liker; a second tap takes it back to 0.
            fun like() = rule.onNodeWithContentDescription(context.getString(R.string.post_likes))
            like().performClick()
            rule.waitUntil(15_000) { rule.onAllNodesWithText("1").fetchSemanticsNodes().size == 2 }
            val likesTab = context.getString(R.string.post_likes_tab)
            scrollTo(likesTab)
            rule.onNodeWithText(likesTab).performClick()
            rule.waitUntil(5_000) { rule.onAllNodesWithText("lovely light").fetchSemanticsNodes().isEmpty() }
            scrollTo("flow_me")
            like().performScrollTo().performClick()
            waitForText("0")
        }
    }
}
