/*
 * Plays one local audio file at a time through MediaPlayer and remembers which id it belongs to.
 * Every play call stops and releases the previous player first. The completion listener releases
 * the player, clears the shared state and reports the finished id through onPlaybackEnded.
 */
package com.weldenia.core.utils

import android.content.Context
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

/** Single-track voice playback (MediaPlayer on local files). */
class VoicePlayer(
    @ApplicationContext private val context: Context,
) {
    private var player: MediaPlayer? = null
    private var playingId: String? = null

    var onPlaybackEnded: ((String) -> Unit)? = null

    fun isPlaying(id: String): Boolean =
        playingId == id && player?.isPlaying == true

    fun play(id: String, filePath: String) {
        stop()
        val file = File(filePath)
        if (!file.exists()) return
        val mp = MediaPlayer()
        try {
            mp.setDataSource(file.absolutePath)
            mp.setOnCompletionListener {
                // The id is read before the state is cleared so that the callback still receives
                // it.
                val endedId = playingId
                mp.release()
                player = null
                playingId = null
                if (endedId != null) onPlaybackEnded?.invoke(endedId)
            }
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            // On failure the new player is released and the error rethrown, and the state stays
            // cleared by stop().
            mp.release()
            throw e
        }
        player = mp
        playingId = id
    }

    fun stop() {
        // Errors from stop or release are ignored so that the fields below are always reset.
        runCatching {
            player?.apply {
                if (isPlaying) stop()
                release()
            }
        }
        player = null
        playingId = null
    }
}
