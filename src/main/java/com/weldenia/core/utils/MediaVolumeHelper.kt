package com.weldenia.core.utils

import android.content.Context
import android.media.AudioManager
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Media volume checks for voice playback.
 */
class MediaVolumeHelper(
    @ApplicationContext private val context: Context
) {
    /** True when the media stream is muted or below a fifth of its range. */
    fun isMediaVolumeLow(): Boolean {
        val audio = context.getSystemService(AudioManager::class.java) ?: return false
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return max > 0 && audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 5 < max
    }
}
