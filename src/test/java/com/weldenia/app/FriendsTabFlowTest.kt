/*
 * Drives the Friends tab and checks its effects on the backend through separate API clients.
 * Sessions are stored for tab_bob, tab_carol and tab_alice in that order, and the app runs as
 * tab_alice, as the copied code and bob's incoming requests show. apiOf gives each other account
 * its own client, so carol can send a request and bob's and carol's server-side lists can be read
 * without going through the app. Inside one launch the test copies alice's code, searches an
 * unknown code and then bob's code, sends the request, and accepts carol's request under Requests.
 * A final check after the scenario closes reads carol's friends from the server.
 */
package com.weldenia.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
 * The Friends tab from the app's start: the invite code copied, under Add friends a search for an
 * unknown code and for a friend's code with the request sent, another account's request accepted.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class)
class FriendsTabFlowTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once before the test, ahead of the sessions it stores and the clients it
            // builds.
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

    /**
     * Unlike the other flow tests, it does not idle the main looper itself and relies only on the
     * compose rule's own synchronisation between checks.
     */
    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openFriendsTab() {
        // The tab bar may not be composed yet at launch, so this waits for the Friends tab before
        // clicking it.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Friends").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Friends").performClick()
    }

    @Test
    fun inviteCodeCopied_unknownAndFoundCodes_requestSent_incomingAccepted_andListedInFriends() {
        // storeSessionFor is called for bob first and alice last; the app is expected to run as
        // tab_alice.
        val bob = apiOf(StartSupport.storeSessionFor("tab_bob"))
        // Bob's code is searched for later in the add-friends screen.
        val bobCode = runBlocking { bob.getMyInviteCode().inviteCode }
        val carol = apiOf(StartSupport.storeSessionFor("tab_carol"))
        // Only alice's code is kept; the app shows it as the signed-in user's own code.
        val aliceCode = runBlocking { apiOf(StartSupport.storeSessionFor("tab_alice")).getMyInviteCode().inviteCode }
        ActivityScenario.launch(MainActivity::class.java).use {
            openFriendsTab()
            // The code appearing shows that the tab has loaded the signed-in user's data.
            waitForText(aliceCode)
            // The first of the code's two buttons copies it.
            rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(aliceCode)))[0].performClick()
            val clipboard = context.getSystemService(ClipboardManager::class.java)!!
            // Reads back the text of the clipboard's first item, which must be the code exactly.
            assertEquals(aliceCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

            // Under Add friends an unknown code is not found; bob's is, and the request goes to him.
            runBlocking { carol.sendFriendRequest(AddFriendRequestDto(aliceCode)) }
            // The add-friends screen is opened through the button's string description.
            rule.onNodeWithContentDescription(context.getString(R.string.add_friends_title)).performClick()
            val hint = context.getString(R.string.add_friends_search_hint)
            waitForText(hint)
            // The empty search field is found by its hint, then filled.
            rule.onNodeWithText(hint).performTextInput("ZZZZ9999")
            // The IME action starts the search; the field is now found by the text just typed.
            rule.onNodeWithText("ZZZZ9999").performImeAction()
            waitForText(context.getString(R.string.friends_user_not_found))
            // No Send button must appear for a code that is not found.
            rule.onNodeWithText(context.getString(R.string.common_send)).assertDoesNotExist()
            // Moving the compose clock 5 s on lets the snackbar expire, so its message is gone
            // before the next search.
            rule.mainClock.advanceTimeBy(5_000) // the snackbar's time
            // Replaces the unknown code with bob's, in the same field.
            rule.onNodeWithText("ZZZZ9999").performTextReplacement(bobCode)
            rule.onNodeWithText(bobCode).performImeAction()
            waitForText("tab_bob")
            rule.onNodeWithText(context.getString(R.string.common_send)).performClick()
            // The confirmation string is formatted with the recipient's name.
            waitForText(context.getString(R.string.friends_request_sent, "tab_bob"))
            // Bob's incoming requests, read with his own token, must hold exactly one, from
            // tab_alice.
            assertEquals(listOf("tab_alice"), runBlocking { bob.getFriendRequests() }.incoming.map { it.username })
            rule.mainClock.advanceTimeBy(5_000)

            // carol's request, accepted under Requests.
            rule.onNodeWithText(context.getString(R.string.add_friends_requests)).performClick()
            // Carol's request, sent with her client before the add-friends screen opened, is
            // listed under Requests.
            waitForText("tab_carol")
            rule.onNodeWithText(context.getString(R.string.friends_accept)).performClick()
            // The confirmation string is formatted with the accepted name.
            waitForText(context.getString(R.string.friends_added, "tab_carol"))
            // Once carol's request is accepted, the list shows its empty-state text.
            rule.onNodeWithText(context.getString(R.string.add_friends_nothing)).assertExists()

            // Back closes the add-friends screen and returns to the Friends tab.
            rule.onNodeWithContentDescription(context.getString(R.string.common_back)).performClick()
            // Back on the tab, the code and the new friend tab_carol are shown, and the search
            // field is gone.
            waitForText(aliceCode)
            waitForText("tab_carol")
            rule.onNodeWithText(context.getString(R.string.add_friends_search_hint)).assertDoesNotExist()
        }
        // Read after the activity is closed, carol's friend list on the server must be exactly
        // tab_alice.
        assertEquals(listOf("tab_alice"), runBlocking { carol.getFriends() }.friends.map { it.username })
    }
}
