/*
 * Drives the friends, add-friends and contacts view models against one backend that runs for the
 * whole class and is reached through the base-URL system property. Each view model is built by
 * hand from use cases over the DataGraph of one Device. Creating a Device registers or logs in its
 * account, adds it to the devices list and gives it its own ViewModelStore and main-thread
 * coroutine scope; every Device is closed after each test. Tests make a new Device whenever they
 * act as another account. await pumps the Robolectric main looper until a state check yields a
 * value, and that is how each asynchronous step is observed.
 */
package com.weldenia.presentation.friends

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.WeldeniaApplication
import com.weldenia.core.utils.PlatformActions
import com.weldenia.core.utils.Result
import com.weldenia.data.DataGraph
import com.weldenia.data.contacts.PhoneContactsReader
import com.weldenia.data.local.InvitedContactsStore
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.di.NetworkModule
import com.weldenia.domain.usecase.social.AcceptFriendRequestUseCase
import com.weldenia.domain.usecase.social.AddFriendByCodeUseCase
import com.weldenia.domain.usecase.social.CancelOutgoingRequestUseCase
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.social.ObserveIncomingRequestsUseCase
import com.weldenia.domain.usecase.social.ObserveOutgoingRequestsUseCase
import com.weldenia.domain.usecase.social.PokeFriendUseCase
import com.weldenia.domain.usecase.social.RefreshFriendRequestsUseCase
import com.weldenia.domain.usecase.social.RejectFriendRequestUseCase
import com.weldenia.domain.usecase.social.RemoveFriendUseCase
import com.weldenia.domain.usecase.social.SendFriendRequestUseCase
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.theme.WeldeniaTheme
import com.weldenia.stubs.device.PhoneContactsProvider
import com.weldenia.stubs.server.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The friends screens' view models over the real repositories, against the backend stand-in. Each
 * [Device] is one phone running the app: its own repositories, signed in as one account.
 */
@RunWith(AndroidJUnit4::class)
class FriendsFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every Device adds itself here when it is built, so closeDevices can cancel its scope and
     * clear its view models, whichever test made it.
     */
    private val devices = mutableListOf<Device>()

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() {
        // Points the static application context at the Robolectric application before any Device
        // or view model is built in the test.
        WeldeniaApplication.appContext = app
    }

    @After
    fun closeDevices() = devices.forEach { it.close() }

    @Test
    fun cancelSentAndRejectIncoming_leaveNoRequestOrFriendship() {
        // gina registers and hands out her invite code; hank then registers once, and hankSends
        // logs him in again on each call.
        val code = runBlocking { Device("gina").friends.getInviteCode() }
        Device("hank")
        // Each sign-in becomes the app's current user, so every step signs its account in again.
        fun hankSends(): AddFriendsViewModel {
            // register = false logs in with the email and password derived from the name instead
            // of registering again.
            val add = Device("hank", register = false).vm(AddFriendsViewModel::class.java)
            add.onSearchChange(code)
            add.searchByCode()
            await("gina found") { add.uiState.value.foundUser }
            add.sendFriendRequest()
            return add
        }
        val hankAdd = hankSends()
        // Sending lists the request and switches the screen to tab 1; singleOrNull keeps await
        // looping while there are zero requests or more than one.
        val sent = await("request under sent") { hankAdd.uiState.value.outgoingRequests.singleOrNull() }
        assertEquals(1, hankAdd.uiState.value.selectedTab)
        hankAdd.cancelRequest(sent.id)
        // isEmpty().takeIf { it } turns false into null, so await keeps looping until the list is
        // empty.
        await("sent emptied") { hankAdd.uiState.value.outgoingRequests.isEmpty().takeIf { it } }
        // The cancel must also hold on the server: a fresh sign-in as gina reads her incoming
        // requests straight from the API.
        assertTrue(runBlocking { Device("gina", register = false).graph.api.getFriendRequests() }.incoming.isEmpty())

        val again = hankSends()
        await("sent again") { again.uiState.value.outgoingRequests.singleOrNull() }
        val gina = Device("gina", register = false)
        val ginaAdd = gina.vm(AddFriendsViewModel::class.java)
        // The refresh fetches the requests from the backend before the wait for hank's request to
        // appear.
        ginaAdd.refreshRequests()
        val incoming = await("hank's request under incoming") { ginaAdd.uiState.value.incomingRequests.singleOrNull() }
        ginaAdd.rejectRequest(incoming.id)
        await("incoming emptied") { ginaAdd.uiState.value.incomingRequests.isEmpty().takeIf { it } }
        // Both accounts must end with no pending request in either direction and no friends, which
        // shows that rejecting did not create a friendship.
        for (name in listOf("gina", "hank")) runBlocking {
            val api = Device(name, register = false).graph.api
            val requests = api.getFriendRequests()
            assertTrue(requests.incoming.isEmpty() && requests.outgoing.isEmpty())
            assertTrue(api.getFriends().friends.isEmpty())
        }
    }

    @Test
    fun friendMenu_isShown_pokeAndRemove() {
        // Setup goes through the repository: frank requests erin by code, then erin signs in
        // again, refreshes and accepts her single incoming request, so the two are friends before
        // any screen is shown.
        val erin = Device("erin")
        val erinCode = runBlocking { erin.friends.getInviteCode() }
        val frank = Device("frank")
        runBlocking { frank.friends.sendFriendRequestByCode(erinCode) }
        val erin2 = Device("erin", register = false)
        runBlocking {
            erin2.friends.refreshFriendRequests()
            erin2.friends.acceptFriendRequest(erin2.friends.observeIncomingRequests().first().single().id)
        }
        val vm = erin2.vm(FriendsViewModel::class.java)
        // Events collected from here on are added to this list in arrival order, so the poke's
        // snackbar is at index 0 and the removal's at index 1.
        val events = erin2.events(vm.events)
        compose.setContent { WeldeniaTheme { FriendsScreen(vm) } }
        await("frank listed") { vm.uiState.value.filteredFriends.singleOrNull() }
        compose.onNodeWithText("frank").assertIsDisplayed()

        // The poke button is the row's 👆 text, and its success snackbar names the friend.
        compose.onNodeWithText("👆").performClick()
        assertEquals(UiEvent.Snackbar(app.getString(R.string.friends_poke_success, "frank")), await("poked") { events.firstOrNull() })

        // The ⋮ button after the poke button, the list's last button, opens this row's menu.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("👆"))).onLast().performClick()
        // The open menu offers the widget entry and removal; the test checks that the widget entry
        // is shown and clicks only removal.
        compose.onNodeWithText(app.getString(R.string.friends_add_widget)).assertIsDisplayed()
        compose.onNodeWithText(app.getString(R.string.friends_remove_friend)).performClick()
        // Removal closes the menu.
        await("frank removed") { vm.uiState.value.takeIf { it.filteredFriends.isEmpty() && it.friendMenuId == null } }
        assertEquals(UiEvent.Snackbar(app.getString(R.string.friends_removed)), await("removed") { events.getOrNull(1) })
        compose.onNodeWithText("frank").assertDoesNotExist()
    }

    @Test
    fun invitedContact_staysInvitedWithANewStore() {
        // Granting READ_CONTACTS and registering PhoneContactsProvider under the contacts
        // authority lets PhoneContactsReader read the rows inserted below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContactsProvider::class.java, ContactsContract.AUTHORITY)
        addContact("1", "Bob Brown", "+1 555 0101")
        addContact("2", "anna", "555-0102")
        // This contact's name is a phone number starting with '+', which gives the '+' section
        // ahead of the letters.
        addContact("3", "+44 20 7946 0000", "+44 20 7946 0000")

        val dave = Device("dave")
        val contacts = dave.vm(ContactsViewModel::class.java)
        compose.setContent { WeldeniaTheme { ContactsScreen({}, contacts) } }
        val loaded = await("contacts read") { contacts.uiState.value.contacts.takeIf { it.size == 3 } }
        // anna is filed under A although she is lowercase, and the '+' section sorts before the
        // letters.
        assertEquals(listOf("+", "A", "B"), contacts.uiState.value.sectionLetters)
        val anna = loaded.single { it.name == "anna" }
        // If each section has a header item, four items come before B's header: the '+' header,
        // its row, the A header and anna.
        assertEquals(4, contacts.sectionIndex("B"))
        // ifEmpty { null } waits until the invite code is filled in, because the SMS body checked
        // below embeds it.
        await("invite code") { contacts.uiState.value.inviteCode.ifEmpty { null } }

        // Rows by section: "+44 ...", anna, Bob Brown.
        compose.onAllNodesWithText(app.getString(R.string.contacts_invite))[1].performClick()
        await("anna marked invited") { contacts.uiState.value.contacts.single { it.id == anna.id }.isUsed.takeIf { it } }
        compose.onNodeWithText(app.getString(R.string.add_friends_invite_success)).assertIsDisplayed()
        // The invite opens an SMSTO activity addressed to anna's number exactly as stored, with
        // the share message and the invite code as the body.
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:555-0102", sms.data.toString())
        val code = contacts.uiState.value.inviteCode
        assertEquals(app.getString(R.string.profile_invite_share_message, code), sms.getStringExtra("sms_body"))

        // A new Device builds a new InvitedContactsStore, so anna still being marked used shows
        // that the mark was persisted and not only held in memory.
        val later = Device("dave", register = false).vm(ContactsViewModel::class.java)
        later.checkPermissionAndLoad()
        val reloaded = await("contacts read again") { later.uiState.value.contacts.takeIf { it.size == 3 } }
        assertTrue(reloaded.single { it.id == anna.id }.isUsed)
        assertTrue(reloaded.filter { it.id != anna.id }.none { it.isUsed })
    }

    /**
     * Inserts one phone data row through the content resolver into the provider the test
     * registered.
     */
    private fun addContact(contactId: String, name: String, number: String) {
        app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(Phone.CONTACT_ID, contactId)
            put(Phone.DISPLAY_NAME, name)
            put(Phone.NUMBER, number)
        })
    }

    /**
     * One phone running the app from its start, signed in as [username]: the data layer as the
     * singleton component wires it, and the view models as their generated factories build them.
     */
    private inner class Device(username: String, register: Boolean = true) {
        /**
         * Each Device builds its own DataGraph, so no repositories are shared between phones, even
         * when two phones use the same account.
         */
        val graph = DataGraph(app)
        val friends = graph.friends
        private val store = ViewModelStore()
        /**
         * SupervisorJob stops one failed collector from cancelling the others; Main.immediate runs
         * the collectors on the main thread, which await pumps.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        init {
            devices += this
            val email = "$username@example.com"
            val session = runBlocking {
                if (register) graph.auth.register(username, email, "secret-$username")
                else graph.auth.login(email, "secret-$username")
            }
            if (session !is Result.Success) fail("sign-in of $username: $session")
        }

        /**
         * Because each Device has its own store, repeated calls for one type on one Device return
         * the same instance, while another Device gets a new one. The factory passes use cases
         * over this Device's repositories to the generated newInstance methods. Any type other
         * than the two named gets a ContactsViewModel, and the cast rejects it if that is not the
         * requested class.
         */
        fun <T : ViewModel> vm(type: Class<T>): T = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = modelClass.cast(
                when (modelClass) {
                    FriendsViewModel::class.java -> FriendsViewModel_Factory.newInstance(
                        ObserveFriendsUseCase(friends), GetInviteCodeUseCase(friends), RemoveFriendUseCase(friends),
                        PokeFriendUseCase(friends), OnlinePresenceManager(graph.api, graph.tokenDataStore),
                        PlatformActions(app), app
                    )
                    AddFriendsViewModel::class.java -> AddFriendsViewModel_Factory.newInstance(
                        AddFriendByCodeUseCase(friends), SendFriendRequestUseCase(friends),
                        ObserveIncomingRequestsUseCase(friends), ObserveOutgoingRequestsUseCase(friends),
                        RefreshFriendRequestsUseCase(friends), AcceptFriendRequestUseCase(friends),
                        RejectFriendRequestUseCase(friends), CancelOutgoingRequestUseCase(friends), app
                    )
                    else -> ContactsViewModel_Factory.newInstance(
                        PhoneContactsReader(app), InvitedContactsStore(app), GetInviteCodeUseCase(friends),
                        PlatformActions(app), app
                    )
                }
            )!!
        })[type]

        /** Collects a view model's one-off events from now on, as CollectUiEvents does. */
        fun events(flow: kotlinx.coroutines.flow.Flow<UiEvent>): List<UiEvent> {
            val seen = mutableListOf<UiEvent>()
            // The list is filled on the main thread as events arrive, so callers see new entries
            // only after await has pumped the looper.
            scope.launch { flow.collect { seen += it } }
            return seen
        }

        /**
         * Cancelling the scope stops the event collectors, and clearing the store calls onCleared
         * on this Device's view models.
         */
        fun close() {
            scope.cancel()
            store.clear()
        }
    }

    /**
     * Runs the main looper until [value] gives non-null; network calls and DataStore writes (which
     * sync to disk and can take seconds on a busy machine) finish on other threads.
     */
    private fun <T : Any> await(what: String, timeoutMs: Long = 60_000, value: () -> T?): T {
        // The deadline is checked after each poll, so a value that appears at the last moment
        // still counts; a null past the deadline fails the test with the given description.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs everything queued on the main looper before each check; the 10 ms sleep lets
            // work on other threads move on between polls.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The base URL goes into the system property before any Device builds a DataGraph, so
            // every Device talks to this one server.
            backend = BackendServer.start(0)
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
