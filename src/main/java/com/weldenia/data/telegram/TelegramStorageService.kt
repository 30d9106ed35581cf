package com.weldenia.data.telegram

import com.weldenia.BuildConfig
import com.weldenia.core.database.dao.ImageCacheDao
import com.weldenia.core.database.entity.ImageCacheEntity
import com.weldenia.core.utils.AppLogger
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.di.TelegramModule
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Stores photos in the Telegram channel TELEGRAM_CHANNEL_ID through the bot TELEGRAM_BOT_TOKEN and
 * keeps downloaded copies under ImageCacheManager.CACHE_ROOT, indexed in the image_cache table.
 */
class TelegramStorageService(
    private val telegramBotApi: TelegramBotApi,
    private val okHttpClient: OkHttpClient,
    private val imageCacheDao: ImageCacheDao
) {
    private val botToken: String get() = BuildConfig.TELEGRAM_BOT_TOKEN
    private val channelId: String get() = BuildConfig.TELEGRAM_CHANNEL_ID

    /** False while the token or the channel is blank or still a "YOUR_..." placeholder. */
    fun isConfigured(): Boolean =
        listOf(botToken, channelId).none { it.isBlank() || it.startsWith("YOUR_") }

    /** Posts the photo to the channel and returns the file id of its largest size, or null. */
    suspend fun uploadPhoto(file: File, caption: String): String? {
        // TelegramBotApi is Java, but its trailing Continuation makes each method a suspend call.
        val response = telegramBotApi.sendPhoto(
            methodUrl("sendPhoto"),
            MultipartBody.Part.createFormData("chat_id", channelId),
            MultipartBody.Part.createFormData("caption", caption),
            MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        )
        if (!response.ok) {
            AppLogger.e("Telegram sendPhoto failed: ${response.errorCode} ${response.description}")
            return null
        }
        return response.result?.photo?.maxByOrNull { it.width.toLong() * it.height }?.fileId
    }

    /** The download URL of a stored file (valid for about an hour), or null when Telegram has none. */
    suspend fun resolveRemoteUrl(fileId: String): String? = runCatching {
        val response = telegramBotApi.getFile(methodUrl("getFile") + "?file_id=" + URLEncoder.encode(fileId, "UTF-8"))
        response.result?.filePath?.takeIf { response.ok && it.isNotBlank() }
            ?.let { "${TelegramModule.apiBaseUrl}/file/bot$botToken/$it" }
    }.onFailure { AppLogger.e("Telegram getFile failed for $fileId", it) }.getOrNull()

    /**
     * Downloads the file into the cache and records it; the hint is tried first and a fresh URL
     * when it has expired. Null when nothing could be downloaded.
     */
    suspend fun downloadToCache(telegramFileId: String, remoteUrlHint: String? = null): File? = withContext(Dispatchers.IO) {
        runCatching {
            val target = File(ImageCacheManager.CACHE_ROOT, ImageCacheManager.LOCAL_PREFIX + telegramFileId.replace(Regex("[^A-Za-z0-9_-]"), "_") + ".jpg")
            var url = remoteUrlHint?.takeIf { download(it, target) }
            if (url == null) {
                url = resolveRemoteUrl(telegramFileId)?.takeIf { download(it, target) } ?: return@runCatching null
            }
            imageCacheDao.upsert(ImageCacheEntity(telegramFileId, target.absolutePath, url, System.currentTimeMillis()))
            target
        }.onFailure { AppLogger.e("Telegram download failed for $telegramFileId", it) }.getOrNull()
    }

    /** Deletes every cached file and the image_cache rows. */
    suspend fun clearCache() = withContext(Dispatchers.IO) {
        runCatching { ImageCacheManager.CACHE_ROOT.listFiles()?.forEach { it.delete() } }
        imageCacheDao.clearAll()
    }

    private fun methodUrl(method: String) = "${TelegramModule.apiBaseUrl}/bot$botToken/$method"

    private fun download(url: String, target: File): Boolean {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            target.parentFile?.mkdirs()
            target.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return target.length() > 0L
    }
}
