package com.weldenia.app

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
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
import com.weldenia.di.DatabaseModule
import com.weldenia.presentation.feed.RemoteAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start on a tall screen: friends' moments newest first, the next page loaded though the
 * first fits, a new one on coming back to the tab, and its detail with a comment and a like.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class, qualifiers = "w411dp-h891dp")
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

    // The feed's list or the detail's page; the tabs' pager scrolls across.
    private fun scrollTo(text: String) = rule.waitUntil(10_000) {
        runCatching {
            rule.onNode(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .performScrollToNode(hasText(text) or hasContentDescription(text))
        }.isSuccess
    }

    @Test
    fun signedIn_friendsMoments_allPages_aNewOne_itsDetail_commentAndLike() {
        val backend = StartSupport.backend()
        val me = RemoteAccount(backend, "flow_me", StartSupport.storeSessionFor("flow_me"))
        val other = RemoteAccount.register(backend, "flow_other")
        val friend = RemoteAccount.register(backend, "flow_friend")
        me.addFriend(other.inviteCode)
        me.addFriend(friend.inviteCode)
        // 24 moments: the stand-in pages by ten, and the first ten fit on this screen.
        (1..12).forEach { other.post("older $it") }
        (1..12).forEach { friend.post("moment $it") }

        ActivityScenario.launch(MainActivity::class.java).use {
            // Main opens on Moments, newest first; the first page fits, so the next loads with no
            // scrolling, and scrolling down reaches the oldest.
            waitForDescription("moment 12")
            val feed = DatabaseModule.provideFeedDao(DatabaseModule.provideDatabase(context))
            rule.waitUntil(30_000) { rule.waitForIdle(); runBlocking { feed.getFeed() }.size >= 20 }
            val shown = StartSupport.screenTexts(rule)
            assertTrue(shown.indexOf("[moment 12]") < shown.indexOf("[moment 11]"))
            scrollTo("older 1")

            // A tab tap turns the page; coming back refreshes the feed with the friend's new moment.
            val postId = friend.post("sunrise over the harbour")
            rule.onNodeWithContentDescription("Widgets").performClick()
            waitForText(context.getString(R.string.widgets_title))
            rule.onNodeWithContentDescription("Moments").performClick()
            scrollTo("sunrise over the harbour")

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
