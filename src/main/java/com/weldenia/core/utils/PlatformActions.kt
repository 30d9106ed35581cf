/*
 * Builds intents for system actions and starts them through start, which adds
 * FLAG_ACTIVITY_NEW_TASK because the application context has no activity task, and logs
 * ActivityNotFoundException rather than throwing. Only copyToClipboard reports an outcome, as a
 * Boolean.
 */
package com.weldenia.core.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * System actions started from the application context: links, share sheet, SMS, e-mail,
 * clipboard and sound settings.
 */
class PlatformActions(
    @ApplicationContext private val context: Context
) {
    fun openUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun shareText(text: String, title: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        start(Intent.createChooser(send, title))
    }

    fun sendSmsInvite(phone: String, message: String) {
        // Uri.encode escapes the number so characters such as '+' or spaces stay intact in the
        // smsto: URI.
        start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phone))).putExtra("sms_body", message))
    }

    fun sendFeedbackEmail(to: String, subject: String, body: String, chooserTitle: String) {
        // A bare mailto: URI with ACTION_SENDTO limits the chooser to e-mail apps; EXTRA_EMAIL
        // takes an array of recipients.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        start(Intent.createChooser(email, chooserTitle))
    }

    fun openSoundSettings() {
        start(Intent(Settings.ACTION_SOUND_SETTINGS))
    }

    /** A sensitive value is hidden from the clipboard preview (Android 13+). False when copying fails. */
    fun copyToClipboard(label: String, text: String, isSensitive: Boolean = false): Boolean = runCatching {
        val clip = ClipData.newPlainText(label, text)
        // Below Android 13 the flag is skipped and the clip is copied like any other.
        if (isSensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            clip.description.extras = PersistableBundle().apply {
                putBoolean("android.content.extra.IS_SENSITIVE", true)
            }
        }
        // A missing ClipboardManager returns false from the lambda; an exception thrown here or
        // above becomes false through getOrDefault.
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(clip) ?: return@runCatching false
        true
    }.getOrDefault(false)

    private fun start(intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AppLogger.e("No app for ${intent.action}", e)
        }
    }
}
