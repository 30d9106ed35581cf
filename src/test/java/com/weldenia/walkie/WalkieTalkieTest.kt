/*
 * Exercises the walkie-talkie screen's view model, built by hand over the app's own token,
 * settings, log and voice stores and an API client wrapping provideFakeWeldeniaApi(). Accounts are
 * registered and befriended through that API, and the shared TokenDataStore decides which account
 * every later call acts as, so each test must sign in before it opens a view model. Tests press
 * and release the button and then check snackbar texts, the recording flag, the message log,
 * playback and the boot receiver. Work runs on the Robolectric main looper and on other threads,
 * so waitUntil idles the looper and also sleeps in real time. setUp starts each test with an empty
 * log and the walkie-talkie on; tearDown clears the view models.
 */
package com.weldenia.walkie

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.StartSupport
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.AuthInterceptor
import com.weldenia.core.utils.MediaVolumeHelper
import com.weldenia.core.utils.PlatformActions
import com.weldenia.core.utils.VoicePlayer
import com.weldenia.core.utils.VoiceRecorder
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.local.WalkieTalkieStore
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.data.remote.dto.AddFriendRequestDto
import com.weldenia.data.remote.dto.RegisterRequestDto
import com.weldenia.data.remote.dto.VoiceMessagesSettingDto
import com.weldenia.data.repository.FriendsRepositoryImpl
import com.weldenia.data.repository.VoiceMessageRepository
import com.weldenia.di.NetworkModule
import com.weldenia.domain.model.AuthSession
import com.weldenia.presentation.common.UiEvent
import com.weldenia.presentation.walkie.WalkieTalkieViewModel
import com.weldenia.stubs.device.MicrophoneStandIn
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The walkie-talkie's refusals, playback of a logged message and the boot start, between accounts on
 * the backend stand-in (a message sent and received: app/WalkieAndWidgetsFlowTest). The microphone is
 * [MicrophoneStandIn], the speaker Robolectric's MediaPlayer shadow.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [MicrophoneStandIn::class])
class WalkieTalkieTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * AuthInterceptor reads this store, so signIn here switches the account that every later api
     * call acts as.
     */
    private val tokens = TokenDataStore(context)
    private val settings = SettingsDataStore(context)
    private val gson = NetworkModule.provideGson()
    private val api = NetworkModule.provideWeldeniaApi(
        NetworkModule.provideFakeWeldeniaApi(),
        NetworkModule.provideOkHttpClient(AuthInterceptor(tokens), NetworkModule.provideLoggingInterceptor()),
    )
    /**
     * Shared with the view models and VoiceMessageRepository, so the tests read the logs that the
     * screen writes.
     */
    private val store = WalkieTalkieStore(context, gson)
    private val voice = VoiceMessageRepository(context, api, store)
    /**
     * Every source handed to a MediaPlayer, in order, as recorded by the provider in setUp; last()
     * is the newest.
     */
    private val played = mutableListOf<DataSource>()
    private val viewModels = ViewModelStore()
    /**
     * Counts viewModel() calls so each call gets a new key and a new view model, not the one
     * already cached in the store.
     */
    private var opened = 0
    /**
     * Every snackbar from every collector, used only in waitUntil's failure message.
     */
    private val shown = mutableListOf<String>()

    @Before
    fun setUp() {
        WeldeniaApplication.appContext = context
        // The real permission is granted; the denied case is played through
        // onMicPermissionResult(false) instead.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Called for each source a MediaPlayer is given: it records the source and reports a
        // length of PLAY_MS, so playback completes once 600 ms of looper time pass.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += source
            ShadowMediaPlayer.MediaInfo(PLAY_MS, 0)
        }
        // Tests turn the setting off and log messages, so each test starts from an empty log with
        // the walkie-talkie on.
        runBlocking {
            store.clearLogs()
            settings.update { it.copy(walkieTalkieEnabled = true) }
        }
    }

    @After
    fun tearDown() {
        // Clears the view models, as leaving the screen does.
        viewModels.clear()
    }

    @Test
    fun tooShortAndFriendWithWalkieOff_areRefusedWithTheScreensMessages() {
        val (a, b) = friends("walkie_cid", "walkie_dee")
        signIn(a)
        val vm = viewModel()
        val events = snackbars(vm)
        // The friend loads asynchronously, and a press with no friend gets a different refusal
        // (see the loner test), so the press waits for it.
        waitUntil { vm.uiState.value.friendId == b.user.id }

        // 100 ms counts as too short: the hold hint is shown and no walkie_ file stays in the
        // cache directory.
        holdAndRelease(vm, Duration.ofMillis(100))
        waitUntil { context.getString(R.string.walkie_hold_button) in events }
        // listFiles gives null when the directory does not exist, and isNullOrEmpty accepts both
        // that and an empty array.
        assertTrue(context.cacheDir.listFiles { f -> f.name.startsWith("walkie_") }.isNullOrEmpty())

        // B turns the walkie-talkie off; A opens the screen again and gets the friend's flag.
        signIn(b)
        // Sent while b is signed in, so it turns off b's own flag.
        runBlocking { api.updateVoiceMessagesSetting(VoiceMessagesSettingDto(false)) }
        signIn(a)
        // A new key gives a new view model, which loads the friend again with b's new flag; the
        // first one keeps the state it loaded before.
        val again = viewModel()
        val refusals = snackbars(again)
        waitUntil { again.uiState.value.friendId == b.user.id }
        assertFalse(again.uiState.value.friendWalkieEnabled)
        again.onPressStart()
        waitUntil { context.getString(R.string.walkie_friend_disabled) in refusals }
        assertFalse(again.uiState.value.isRecording)
        // The refused press logged nothing.
        assertTrue(runBlocking { store.observeLogs().first() }.isEmpty())
    }

    @Test
    fun settingOff_noFriend_noMicrophone_areRefusedBeforeRecording() {
        val loner = account("walkie_eve")
        signIn(loner)
        val vm = viewModel()
        val events = snackbars(vm)
        // Lets the initial load finish; there is no friend to wait for.
        idle()
        vm.onPressStart()
        waitUntil { context.getString(R.string.moments_add_friends_title) in events }

        runBlocking { settings.update { it.copy(walkieTalkieEnabled = false) } }
        // The view model follows the settings store, so the change reaches uiState only after the
        // looper runs.
        waitUntil { !vm.uiState.value.currentUserWalkieEnabled }
        vm.onPressStart()
        waitUntil { context.getString(R.string.walkie_disabled_in_settings) in events }

        val (a, _) = friends("walkie_fay", "walkie_gus")
        // Back on, so that only the microphone is missing for the next view model.
        runBlocking { settings.update { it.copy(walkieTalkieEnabled = true) } }
        signIn(a)
        val denied = viewModel()
        val deniedEvents = snackbars(denied)
        waitUntil { denied.uiState.value.friendId.isNotBlank() }
        // Overrides the grant that viewModel() reported.
        denied.onMicPermissionResult(false)
        denied.onPressStart()
        // The prompt flag is set during onPressStart itself, so it is checked without waiting; the
        // snackbar is awaited.
        assertTrue(denied.uiState.value.showMicPermissionPrompt)
        waitUntil { context.getString(R.string.walkie_mic_needed) in deniedEvents }
        assertFalse(denied.uiState.value.isRecording)
    }

    @Test
    fun aLoggedMessagePlays_untilItsEnd() {
        val (a, _) = friends("walkie_hal", "walkie_ivy")
        signIn(a)
        val vm = viewModel()
        waitUntil { vm.uiState.value.friendId.isNotBlank() }
        // 500 ms, unlike the 100 ms in the first test, is long enough to be sent and logged.
        holdAndRelease(vm, Duration.ofMillis(500))
        waitUntil { vm.uiState.value.voiceLogs.size == 1 }

        val entry = vm.uiState.value.voiceLogs.single()
        vm.toggleLogPlayback(entry)
        assertEquals(entry.id, vm.uiState.value.playingLogId)
        // The player is given the logged file's path.
        assertEquals(DataSource.toDataSource(entry.filePath), played.last())
        // 700 ms of looper time, past the 600 ms length the provider reports, so the player
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PLAY_MS + 100L))
        waitUntil { vm.uiState.value.playingLogId == null }
    }

    @Test
    fun bootStartsTheForegroundService_onlyWhileTheWalkieIsOn() {
        val app = shadowOf(context)
        WalkieBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The walkie-talkie is on (setUp), so the receiver starts WalkieTalkieService.
        assertEquals(WalkieTalkieService::class.java.name, app.nextStartedService.component?.className)

        runBlocking { settings.update { it.copy(walkieTalkieEnabled = false) } }
        WalkieBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // nextStartedService removes the service it returns, so null here means that the second
        // broadcast started nothing.
        assertEquals(null, app.nextStartedService)
    }

    /**
     * Only store, settings and voice are shared with the test; each call builds new repositories,
     * recorder and player.
     */
    private fun viewModel(): WalkieTalkieViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WalkieTalkieViewModel(
                FriendsRepositoryImpl(SocialLocalDataSource(context, gson), tokens, OnlinePresenceManager(api, tokens), api, context),
                store, settings, VoiceRecorder(context), VoicePlayer(context), voice,
                MediaVolumeHelper(context), PlatformActions(context), context,
            ) as T
        }
        // Keys run walkie1, walkie2 and so on.
        val vm = ViewModelProvider(viewModels, factory)["walkie${++opened}", WalkieTalkieViewModel::class.java]
        // The screen reports a granted microphone permission when it opens.
        vm.onMicPermissionResult(true)
        return vm
    }

    private fun holdAndRelease(vm: WalkieTalkieViewModel, held: Duration) {
        vm.onPressStart()
        assertTrue(vm.uiState.value.isRecording)
        // The recorder times the press by the wall clock, the view model's ticker by the looper's.
        shadowOf(Looper.getMainLooper()).idleFor(held)
        Thread.sleep(held.toMillis())
        // With sendMessage = true the recording is sent and logged, not thrown away.
        vm.onPressEnd(sendMessage = true)
        assertFalse(vm.uiState.value.isRecording)
    }

    private fun snackbars(vm: WalkieTalkieViewModel): MutableList<String> {
        val messages = mutableListOf<String>()
        // Runs on the Robolectric main looper, so messages arrive only when the looper is idled,
        // as waitUntil does.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            vm.events.collect { if (it is UiEvent.Snackbar) messages += it.message.also { m -> shown += m } }
        }
        return messages
    }

    private fun account(name: String): AuthSession = runBlocking {
        api.register(RegisterRequestDto(name, "$name@example.org", "pw-$name")).toDomain()
    }

    /** Two new accounts, friends on the backend (the first added the second by invite code). */
    private fun friends(first: String, second: String): Pair<AuthSession, AuthSession> {
        val a = account(first)
        val b = account(second)
        // b must be signed in to fetch his own invite code.
        signIn(b)
        val code = runBlocking { api.getMyInviteCode().inviteCode }
        // a adds the code and stays signed in when this returns.
        signIn(a)
        runBlocking { api.addFriendByInviteCode(AddFriendRequestDto(code)) }
        return a to b
    }

    private fun signIn(session: AuthSession) = runBlocking { tokens.saveSession(session.token, session.user) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 1000 rounds: each runs pending main-looper work, checks, then advances the looper
     * clock 10 ms and sleeps 10 ms so other threads progress, so it gives up after at least about
     * 10 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            idle()
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time; snackbars: $shown")
    }

    companion object {
        /**
         * The length in milliseconds that the MediaPlayer shadow reports for every source.
         */
        private const val PLAY_MS = 600

        // Before Robolectric creates the application, whose Hilt graph reads the backend address.
        @BeforeClass
        @JvmStatic
        fun backend() {
            StartSupport.backend()
        }
    }
}
