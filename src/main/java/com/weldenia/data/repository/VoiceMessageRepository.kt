/*
 * Sends recorded voice clips to the server and pulls incoming ones into the local walkie log. send
 * uploads one clip as multipart form parts and appends a SENT entry. syncInbox reads the stored
 * log to choose a fetch point, downloads each new message into app-private storage, appends
 * RECEIVED entries and then reports their ids as delivered. Both methods write through the same
 * WalkieTalkieStore, and syncMutex stops overlapping syncInbox calls on this instance.
 */
package com.weldenia.data.repository

import android.content.Context
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.local.WalkieTalkieStore
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.VoiceDeliveredRequestDto
import com.weldenia.domain.model.VoiceDirection
import com.weldenia.domain.model.VoiceLogEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class VoiceMessageRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: WeldeniaApi,
    private val walkieTalkieStore: WalkieTalkieStore,
) {
    private val syncMutex = Mutex()

    suspend fun send(
        audioFile: File,
        targetUserId: String,
        senderName: String,
        durationMs: Long,
    ): Result<VoiceLogEntry> {
        // Every failure, including the failed require check, is turned into Result.Error with a
        // parsed message instead of propagating.
        return try {
            require(audioFile.exists() && audioFile.length() > 0L) { "Voice recording is empty" }
            val media = "audio/mp4".toMediaTypeOrNull()
            val audioPart = MultipartBody.Part.createFormData(
                "audio",
                audioFile.name,
                audioFile.asRequestBody(media),
            )
            val response = api.sendVoice(
                audioPart,
                targetUserId.toRequestBody("text/plain".toMediaTypeOrNull()),
                durationMs.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            )
            val message = response.message
            // Duration and timestamp come from the server's reply rather than the durationMs
            // argument, while filePath points at the local recording.
            val entry = VoiceLogEntry(
                id = message.id,
                direction = VoiceDirection.SENT,
                friendName = senderName,
                filePath = audioFile.absolutePath,
                durationMs = message.durationMs,
                timestamp = message.createdAt,
            )
            walkieTalkieStore.appendLog(entry)
            Result.Success(entry)
        } catch (error: Exception) {
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, error), error)
        }
    }

    /** Downloads new peer voice messages and saves them into the local walkie log. */
    suspend fun syncInbox(): List<VoiceLogEntry> = syncMutex.withLock {
        // Takes a single snapshot of the stored log and reads only its first emission.
        val existingLogs = walkieTalkieStore.observeLogs().first()
        val knownIds = existingLogs.map { it.id }.toSet()
        // Only received entries decide from when the inbox is fetched again.
        val since = existingLogs.asSequence()
            .filter { it.direction == VoiceDirection.RECEIVED }
            .maxOfOrNull { it.timestamp }?.minus(1L)?.coerceAtLeast(0L) ?: 0L
        // If the newest received timestamp is 5000, since becomes 4999, so a message at 5000 is
        // fetched again and then dropped by knownIds. With no received entries, since is 0.
        val inbox = api.getVoiceInbox(since = since).messages
            .filter { it.id !in knownIds }

        val appended = mutableListOf<VoiceLogEntry>()
        try {
            inbox.forEach { message ->
                val voiceDir = File(context.filesDir, "walkie_voice").apply { mkdirs() }
                val target = File(voiceDir, "${message.id}.m4a")
                // Skips any id whose file name would resolve outside walkie_voice, such as an id
                // containing path separators.
                if (!target.canonicalPath.startsWith(voiceDir.canonicalPath + File.separator)) {
                    return@forEach
                }
                api.downloadVoice(message.id).use { body ->
                    target.outputStream().use { out -> body.byteStream().copyTo(out) }
                }
                // Empty downloads are deleted and never logged, so they are not marked delivered
                // and can be fetched again on the next sync.
                if (target.length() <= 0L) {
                    target.delete()
                    return@forEach
                }
                val entry = VoiceLogEntry(
                    id = message.id,
                    direction = VoiceDirection.RECEIVED,
                    friendName = message.senderName,
                    filePath = target.absolutePath,
                    durationMs = message.durationMs,
                    timestamp = message.createdAt,
                )
                walkieTalkieStore.appendLog(entry)
                appended += entry
            }
        } finally {
            // Because this runs in finally, ids already appended are still marked delivered when a
            // later download throws, and that exception then propagates.
            if (appended.isNotEmpty()) {
                api.markVoiceDelivered(VoiceDeliveredRequestDto(appended.map { it.id }))
            }
        }
        // Returns only the entries appended during this call.
        appended
    }
}
