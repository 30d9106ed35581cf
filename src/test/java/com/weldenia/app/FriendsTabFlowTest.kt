package com.weldenia.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import com.weldenia.di.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The Friends tab from the app's start, signed in as one account per launch: the invite code, a
 * request another account sent to it accepted under Add friends, and a search for an unknown code.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class)
class FriendsTabFlowTest {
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

    /** The app's API as another phone signed in with [token] calls it. */
    private fun apiOf(token: String): WeldeniaApi = NetworkModule.provideWeldeniaApi(
        FakeWeldeniaApi(),
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    )

    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openFriendsTab() {
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Friends").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Friends").performClick()
    }

    @Test
    fun requestFromAnotherAccount_isAcceptedUnderAddFriends_andListedInFriends() {
        val bob = apiOf(StartSupport.storeSessionFor("tab_bob"))
        val aliceCode = runBlocking { apiOf(StartSupport.storeSessionFor("tab_alice")).getMyInviteCode().inviteCode }
        ActivityScenario.launch(MainActivity::class.java).use {
            openFriendsTab()
            waitForText(aliceCode)

            runBlocking { bob.sendFriendRequest(AddFriendRequestDto(aliceCode)) }
            rule.onNodeWithContentDescription(context.getString(R.string.add_friends_title)).performClick()
            waitForText("tab_bob")
            rule.onNodeWithText(context.getString(R.string.friends_accept)).performClick()
            waitForText(context.getString(R.string.friends_added, "tab_bob"))
            rule.onNodeWithText(context.getString(R.string.add_friends_nothing)).assertExists()

            rule.onNodeWithContentDescription(context.getString(R.string.common_back)).performClick()
            waitForText(aliceCode)
            waitForText("tab_bob")
            rule.onNodeWithText(context.getString(R.string.add_friends_search_hint)).assertDoesNotExist()
        }
        assertEquals(listOf("tab_alice"), runBlocking { bob.getFriends() }.friends.map { it.username })
    }

    @Test
    fun searchingAnUnknownCode_showsNotFound() {
        StartSupport.storeSessionFor("tab_carol")
        ActivityScenario.launch(MainActivity::class.java).use {
            openFriendsTab()
            rule.onNodeWithContentDescription(context.getString(R.string.add_friends_title)).performClick()
            val hint = context.getString(R.string.add_friends_search_hint)
            waitForText(hint)
            rule.onNodeWithText(hint).performTextInput("ZZZZ9999")
            rule.onNodeWithText("ZZZZ9999").performImeAction()
            waitForText(context.getString(R.string.friends_user_not_found))
            rule.onNodeWithText(context.getString(R.string.common_send)).assertDoesNotExist()
        }
    }
}
