// Stand-in for the microphone under Robolectric, for the tests only: Robolectric's MediaRecorder shadow,
// which on stop() writes what a device writes, an M4A file (AAC-LC, 44.1 kHz, mono) as long as the
// recording, here of silence.
package com.weldenia.stubs.device

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class MicrophoneStandIn : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        // Unlike a device, which records for as long as it runs, the length here comes from the
        // uptime clock and is floored to whole 1024-sample frames, with at least one. For example,
        // 2000 ms gives 2000 × 44100 / 1000 / 1024 = 86 frames, and 0 ms still gives one frame.
        val frames = ((SystemClock.uptimeMillis() - startedAt) * SAMPLE_RATE / 1000 / 1024).coerceAtLeast(1)
        // The output is always silent AAC-LC, 44.1 kHz mono, whatever output format, encoder,
        // sampling rate or channel count was set. A real MediaRecorder encodes by those settings.
        File(outputPath).writeBytes(silentM4a(frames.toInt()))
    }

    companion object {
        private const val SAMPLE_RATE = 44100L
        /** One AAC-LC raw frame of silence for one channel: SCE, max_sfb 0, END. */
        private val SILENT_FRAME = byteArrayOf(0x01, 0x40, 0x20, 0x07)

        fun silentM4a(frames: Int): ByteArray {
            val duration = frames * 1024
            val ftyp = box("ftyp") { ascii("M4A "); int(0); ascii("M4A "); ascii("mp42"); ascii("isom") }
            val mdat = box("mdat") { repeat(frames) { write(SILENT_FRAME) } }
            val matrix: DataOutputStream.() -> Unit = {
                intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { int(it) }
            }
            val esds = full("esds") {
                // ES descriptor: decoder config (AAC-LC, audio stream) with AudioSpecificConfig 0x1208
                write(byteArrayOf(3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0))
                int(96_000); int(96_000)
                write(byteArrayOf(5, 2, 0x12, 0x08, 6, 1, 2))
            }
            val stbl = box("stbl") {
                write(full("stsd") {
                    int(1)
                    write(box("mp4a") {
                        write(ByteArray(6)); short(1); write(ByteArray(8))
                        short(1); short(16); short(0); short(0); int((SAMPLE_RATE shl 16).toInt())
                        write(esds)
                    })
                })
                write(full("stts") { int(1); int(frames); int(1024) })
                write(full("stsc") { int(1); int(1); int(frames); int(1) })
                write(full("stsz") { int(SILENT_FRAME.size); int(frames) })
                write(full("stco") { int(1); int(ftyp.size + 8) })
            }
            val moov = box("moov") {
                write(full("mvhd") {
                    int(0); int(0); int(SAMPLE_RATE.toInt()); int(duration); int(0x10000); short(0x100)
                    write(ByteArray(10)); matrix(); write(ByteArray(24)); int(2)
                })
                write(box("trak") {
                    write(full("tkhd", flags = 7) {
                        int(0); int(0); int(1); int(0); int(duration); write(ByteArray(8))
                        short(0); short(0); short(0x100); short(0); matrix(); int(0); int(0)
                    })
                    write(box("mdia") {
                        write(full("mdhd") { int(0); int(0); int(SAMPLE_RATE.toInt()); int(duration); short(0x55C4); short(0) })
                        write(full("hdlr") { int(0); ascii("soun"); write(ByteArray(12)); ascii("SoundHandler"); writeByte(0) })
                        write(box("minf") {
                            write(full("smhd") { short(0); short(0) })
                            write(box("dinf") { write(full("dref") { int(1); write(full("url ", flags = 1) {}) }) })
                            write(stbl)
                        })
                    })
                })
            }
            return ftyp + mdat + moov
        }

        private fun DataOutputStream.int(v: Int) = writeInt(v)
        private fun DataOutputStream.short(v: Int) = writeShort(v)
        private fun DataOutputStream.ascii(s: String) = writeBytes(s)

        private fun box(type: String, content: DataOutputStream.() -> Unit): ByteArray {
            val body = ByteArrayOutputStream().also { DataOutputStream(it).content() }.toByteArray()
            return ByteArrayOutputStream().also { out ->
                DataOutputStream(out).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
            }.toByteArray()
        }

        private fun full(type: String, flags: Int = 0, content: DataOutputStream.() -> Unit) =
            box(type) { writeInt(flags); content() }
    }
}
