/*
 * Records microphone audio as AAC in an MPEG-4 file in the cache directory, one session at a time.
 * start ends any running session, configures a new recorder and returns the target file. stop
 * returns that file with the elapsed milliseconds and resets the shared state, so a second stop
 * returns null and 0.
 */
package com.weldenia.core.utils

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

/** Records voice from the microphone (M4A/AAC) for walkie mode. */
class VoiceRecorder(
  @ApplicationContext private val context: Context,
) {
  private var recorder: MediaRecorder? = null
  private var outputFile: File? = null
  private var startedAtMs: Long = 0

  /**
   * On Android 12 (S) and later the Context constructor is used, because the no-argument one is
   * deprecated there.
   */
  @Suppress("DEPRECATION")
  private fun createRecorder(): MediaRecorder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      MediaRecorder(context)
    } else {
      MediaRecorder()
    }

  fun isRecording(): Boolean = recorder != null

  fun start(): File {
    stop()
    val file = File(context.cacheDir, "walkie_${System.currentTimeMillis()}.m4a")
    val mr = createRecorder()
    try {
      // MediaRecorder needs this order: source, format, encoder and output settings, then prepare
      // and start.
      mr.setAudioSource(MediaRecorder.AudioSource.MIC)
      mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
      mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      mr.setAudioSamplingRate(44100)
      mr.setAudioEncodingBitRate(96_000)
      mr.setOutputFile(file.absolutePath)
      mr.prepare()
      mr.start()
    } catch (e: Exception) {
      // The recorder is released on failure, and the fields stay as stop() left them.
      mr.release()
      throw e
    }
    recorder = mr
    outputFile = file
    startedAtMs = System.currentTimeMillis()
    return file
  }

  /** Stops recording and returns the output file (if any) with the elapsed duration in ms. */
  fun stop(): Pair<File?, Long> {
    val file = outputFile
    val duration = if (startedAtMs > 0) System.currentTimeMillis() - startedAtMs else 0L
    recorder?.let {
      // MediaRecorder.stop throws when no valid audio was captured, for example when called right
      // after start. That error is ignored so that release still runs.
      runCatching { it.stop() }
      it.release()
    }
    recorder = null
    outputFile = null
    startedAtMs = 0
    return Pair(file, duration)
  }
}
