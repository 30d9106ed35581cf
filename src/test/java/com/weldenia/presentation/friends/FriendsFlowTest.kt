package com.weldenia.presentation.friends

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.DaggerWeldeniaApplication_HiltComponents_SingletonC
import com.weldenia.R
import com.weldenia.presentation.auth.LoginViewModel
import com.weldenia.presentation.auth.RegisterViewModel
import com.weldenia.presentation.common.UiEvent
import com.weldenia.stubs.device.PhoneContactsProvider
import com.weldenia.stubs.server.BackendServer
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The friends screens' view models as the Dagger component builds them, against the backend
 * stand-in. Each [Device] is one phone running the app from its start: its own component (so its
 * own repositories), signed in as one account.
 */
@RunWith(AndroidJUnit4::class)
class FriendsFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val devices = mutableListOf<Device>()

    @After
    fun closeDevices() = devices.forEach { it.close() }

    @Test
    fun requestRoundTrip_betweenTwoAccounts() {
        val alice = Device("alice")
        val aliceFriends = alice.vm(FriendsViewModel::class.java)
        val code = await("alice's invite code") { aliceFriends.uiState.value.inviteCode.ifEmpty { null } }
        aliceFriends.copyInviteCode()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        val bob = Device("bob")
        val bobAdd = bob.vm(AddFriendsViewModel::class.java)
        val bobEvents = bob.events(bobAdd.events)
        bobAdd.onSearchChange(code)
        bobAdd.searchByCode()
        assertEquals("alice", await("alice found") { bobAdd.uiState.value.foundUser }.name)
        bobAdd.sendFriendRequest()
        await("request listed as sent") { bobAdd.uiState.value.outgoingRequests.singleOrNull { it.name == "alice" } }
        assertEquals(1, bobAdd.uiState.value.selectedTab)
        assertEquals(UiEvent.Snackbar(app.getString(R.string.friends_request_sent, "alice")), await("sent") { bobEvents.firstOrNull() })

        val alice2 = Device("alice", register = false)
        val aliceAdd = alice2.vm(AddFriendsViewModel::class.java)
        aliceAdd.refreshRequests()
        val incoming = await("bob's request under incoming") { aliceAdd.uiState.value.incomingRequests.singleOrNull() }
        assertEquals("bob", incoming.name)
        aliceAdd.acceptRequest(incoming.id)
        await("incoming emptied") { aliceAdd.uiState.value.incomingRequests.isEmpty().takeIf { it } }
        val aliceFriends2 = alice2.vm(FriendsViewModel::class.java)
        await("alice sees bob") { aliceFriends2.uiState.value.filteredFriends.singleOrNull { it.name == "bob" } }

        val bob2 = Device("bob", register = false)
        val bobFriends = bob2.vm(FriendsViewModel::class.java)
        await("bob sees alice") { bobFriends.uiState.value.filteredFriends.singleOrNull { it.name == "alice" } }
    }

    @Test
    fun searchingAnUnknownCode_showsNotFound() {
        val carol = Device("carol")
        val add = carol.vm(AddFriendsViewModel::class.java)
        val events = carol.events(add.events)
        add.onSearchChange("ZZZZ9999")
        add.searchByCode()
        assertEquals(UiEvent.Snackbar(app.getString(R.string.friends_user_not_found)), await("not-found message") { events.firstOrNull() })
        await("search finished") { (!add.uiState.value.isSearching).takeIf { it } }
        assertNull(add.uiState.value.foundUser)
    }

    @Test
    fun invitedContact_staysInvitedWithANewStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContactsProvider::class.java, ContactsContract.AUTHORITY)
        addContact("1", "Bob Brown", "+1 555 0101")
        addContact("2", "anna", "555-0102")
        addContact("3", "+44 20 7946 0000", "+44 20 7946 0000")

        val dave = Device("dave")
        val contacts = dave.vm(ContactsViewModel::class.java)
        contacts.checkPermissionAndLoad()
        val loaded = await("contacts read") { contacts.uiState.value.contacts.takeIf { it.size == 3 } }
        assertEquals(listOf("+", "A", "B"), contacts.uiState.value.sectionLetters)
        val anna = loaded.single { it.name == "anna" }
        assertEquals(3, contacts.sectionIndex("B"))
        await("invite code") { contacts.uiState.value.inviteCode.ifEmpty { null } }

        contacts.inviteContact(anna.id)
        await("anna marked invited") { contacts.uiState.value.contacts.single { it.id == anna.id }.isUsed.takeIf { it } }
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:555-0102", sms.data.toString())
        val code = contacts.uiState.value.inviteCode
        assertEquals(app.getString(R.string.profile_invite_share_message, code), sms.getStringExtra("sms_body"))

        val later = Device("dave", register = false).vm(ContactsViewModel::class.java)
        later.checkPermissionAndLoad()
        val reloaded = await("contacts read again") { later.uiState.value.contacts.takeIf { it.size == 3 } }
        assertTrue(reloaded.single { it.id == anna.id }.isUsed)
        assertTrue(reloaded.filter { it.id != anna.id }.none { it.isUsed })
    }

    private fun addContact(contactId: String, name: String, number: String) {
        app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply {
            put(Phone.CONTACT_ID, contactId)
            put(Phone.DISPLAY_NAME, name)
            put(Phone.NUMBER, number)
        })
    }

    /** One phone: a fresh component from the app's start, signed in as [username]. */
    private inner class Device(username: String, register: Boolean = true) {
        private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        private val activityComponent = ((DaggerWeldeniaApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(app)).build()
            .retainedComponentBuilder().build() as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
            .activityComponentBuilder().activity(host.get()).build()
            as DaggerWeldeniaApplication_HiltComponents_SingletonC.ActivityCImpl)
        // What hiltViewModel() uses: the view model component's map, behind Hilt's factory.
        private val factory = HiltViewModelFactory(
            activityComponent.viewModelKeys,
            SavedStateViewModelFactory(app, host.get()),
            activityComponent.viewModelComponentBuilder
        )
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        init {
            devices += this
            val email = "$username@example.com"
            if (register) {
                val vm = vm(RegisterViewModel::class.java)
                vm.register(username, email, "secret-$username")
                await("$username registered") { vm.uiState.value.takeIf { it.isSuccess || it.error != null } }
                    .error?.let { fail("register $username: $it") }
            } else {
                val vm = vm(LoginViewModel::class.java)
                vm.login(email, "secret-$username")
                await("$username signed in") { vm.uiState.value.takeIf { it.isSuccess || it.error != null } }
                    .error?.let { fail("login $username: $it") }
            }
        }

        fun <T : ViewModel> vm(type: Class<T>): T =
            ViewModelProvider(host.get().viewModelStore, factory, host.get().defaultViewModelCreationExtras)[type]

        /** Collects a view model's one-off events from now on, as CollectUiEvents does. */
        fun events(flow: kotlinx.coroutines.flow.Flow<UiEvent>): List<UiEvent> {
            val seen = mutableListOf<UiEvent>()
            scope.launch { flow.collect { seen += it } }
            return seen
        }

        fun close() {
            scope.cancel()
            host.destroy()
        }
    }

    /** Runs the main looper until [value] gives non-null; network calls finish on other threads. */
    private fun <T : Any> await(what: String, timeoutMs: Long = 15_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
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
            backend = BackendServer.start(0)
            System.setProperty("weldenia.baseUrl", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
