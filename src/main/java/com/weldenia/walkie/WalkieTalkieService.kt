/*
 * Runs a foreground service that syncs the voice inbox again and again while a user is logged in
 * and the walkie-talkie setting is on, posting a notification and playing the audio of each new
 * message. onCreate sets up the notification channels, enters the foreground and launches one
 * polling coroutine on an IO-bound scope, which onDestroy cancels. Each poll plays its messages
 * one after another and waits for playback to end before the next delay begins. The companion
 * start and stop functions are the entry points, and start does nothing while the setting is off.
 */
package com.weldenia.walkie

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat

import com.weldenia.AppResources
import com.weldenia.app.MainActivity
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.repository.VoiceMessageRepository
import com.weldenia.domain.model.VoiceLogEntry

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@AndroidEntryPoint
class WalkieTalkieService : Hilt_WalkieTalkieService() {
    @Inject
    lateinit var voiceMessageRepository: VoiceMessageRepository

    @Inject
    lateinit var settingsDataStore: SettingsDataStore

    @Inject
    lateinit var tokenDataStore: TokenDataStore

    /**
     * SupervisorJob keeps a failed child from cancelling the scope, and cancelling it in onDestroy
     * ends all work. Dispatchers.IO keeps the blocking MediaPlayer.prepare call off the main
     * thread.
     */
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(serviceJob + Dispatchers.IO)
    private var pollingJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createChannels()
        // Calling startForeground here, right after start calls startForegroundService, meets the
        // platform rule that such a service must promptly enter the foreground.
        startForeground(SERVICE_NOTIFICATION_ID, serviceNotification())
        pollingJob = scope.launch { pollMessages() }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which runs onCreate
     * and restarts polling; the intent is not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        pollingJob?.cancel()
        serviceJob.cancel()
        super.onDestroy()
    }

    // Polls the inbox while logged in and enabled; waits longer after a failure.
    private suspend fun pollMessages() {
        // Loops until serviceJob is cancelled. Example: a successful poll that plays two 5 s
        // messages starts the next poll about 13 s later, because the 3 s delay only begins after
        // playback.
        while (scope.isActive) {
            try {
                pollOnce()
                delay(POLL_INTERVAL_MS)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the loop instead of being treated as a failed
                // poll and retried after 8 s.
                throw e
            } catch (e: Exception) {
                delay(RETRY_INTERVAL_MS)
            }
        }
    }

    /** One poll: fetches the new messages, then notifies and plays each; returns them. */
    internal suspend fun pollOnce(): List<VoiceLogEntry> {
        // The user and settings are re-read on every poll, so logging out or turning the setting
        // off stops syncing at the next tick while the service keeps running.
        val currentUser = tokenDataStore.getCurrentUser().first()
        val settings = settingsDataStore.observe().first()
        if (currentUser != null && settings.walkieTalkieEnabled) {
            val messages = voiceMessageRepository.syncInbox()
            messages.forEach { message ->
                showIncomingNotification(message)
                playMessage(message)
            }
            return messages
        }
        return emptyList()
    }

    // Suspends until playback has finished or failed.
    private suspend fun playMessage(message: VoiceLogEntry) {
        val path = message.filePath ?: return
        suspendCancellableCoroutine<Unit> { continuation ->
            val player = MediaPlayer()
            // If the coroutine is cancelled mid-playback, for example by onDestroy, the player is
            // released here, since no listener will resume it.
            continuation.invokeOnCancellation {
                runCatching { player.release() }
            }
            runCatching {
                player.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build(),
                )
                player.setDataSource(path)
                player.setOnCompletionListener {
                    it.release()
                    // The isActive check ensures the continuation is resumed at most once, because
                    // a second resume throws.
                    if (continuation.isActive) continuation.resume(Unit)
                }
                player.setOnErrorListener { p, _, _ ->
                    p.release()
                    if (continuation.isActive) continuation.resume(Unit)
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
                // prepare blocks until the source is loaded, which is acceptable on the IO
                // dispatcher; an exception from setup, prepare or start goes to onFailure.
                player.prepare()
                player.start()
            }.onFailure {
                player.release()
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
    }

    private fun createChannels() {
        val manager = getSystemService(NotificationManager::class.java) ?: return
        // Removes the older channel id so that only the two current channels remain.
        manager.deleteNotificationChannel(LEGACY_CHANNEL_ID)
        manager.createNotificationChannels(
            listOf(
                NotificationChannel(
                    SERVICE_CHANNEL_ID,
                    getString(AppResources.string.walkie_background_title),
                    NotificationManager.IMPORTANCE_MIN,
                ).apply {
                    description = getString(AppResources.string.walkie_background_text)
                    // The foreground notification's channel is silent, minimal and unbadged, while
                    // incoming messages use a separate high-importance channel.
                    setSound(null, null)
                    enableVibration(false)
                    setShowBadge(false)
                },
                NotificationChannel(
                    INCOMING_CHANNEL_ID,
                    getString(AppResources.string.walkie_incoming_voice),
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            ),
        )
    }

    private fun serviceNotification() =
        NotificationCompat.Builder(this, SERVICE_CHANNEL_ID)
            .setSmallIcon(AppResources.mipmap.ic_launcher)
            .setContentTitle(getString(AppResources.string.walkie_background_title))
            .setContentText(getString(AppResources.string.walkie_background_text))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setSilent(true)
            .setShowWhen(false)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(mainPendingIntent(0))
            .build()

    private fun showIncomingNotification(message: VoiceLogEntry) {
        NotificationCompat.Builder(this, INCOMING_CHANNEL_ID)
            .setSmallIcon(AppResources.mipmap.ic_launcher)
            .setContentTitle(message.friendName)
            .setContentText(getString(AppResources.string.walkie_incoming_voice))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(mainPendingIntent(message.id.hashCode()))
            .build()
            .also { notification ->
                getSystemService(NotificationManager::class.java)
                    ?.notify(message.id.hashCode(), notification)
            }
    }

    /**
     * FLAG_UPDATE_CURRENT makes a later call with the same request code update the extras of the
     * existing PendingIntent. FLAG_IMMUTABLE stops the receiver from altering it.
     */
    private fun mainPendingIntent(requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            this,
            requestCode,
            Intent(this, MainActivity::class.java).apply {
                // CLEAR_TOP closes any activities above an existing MainActivity in the task
                // instead of stacking another copy on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("widget_action", "walkie")
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    companion object {
        private const val SERVICE_NOTIFICATION_ID = 9301
        private const val LEGACY_CHANNEL_ID = "weldenia_walkie"
        private const val SERVICE_CHANNEL_ID = "weldenia_walkie_service_v2"
        private const val INCOMING_CHANNEL_ID = "weldenia_walkie_messages_v2"
        private const val POLL_INTERVAL_MS = 3000L
        private const val RETRY_INTERVAL_MS = 8000L

        fun start(context: Context) {
            val appContext = context.applicationContext
            // The setting is read before the service exists, so if it is off no service starts and
            // no foreground notification appears.
            if (!SettingsDataStore(appContext).readSettings().walkieTalkieEnabled) return
            context.startForegroundService(Intent(context, WalkieTalkieService::class.java))
        }

        // Stops the service no matter what the setting is; onDestroy then cancels polling and any
        // playback in progress.
        fun stop(context: Context) {
            context.stopService(Intent(context, WalkieTalkieService::class.java))
        }
    }
}
