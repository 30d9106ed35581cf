package com.weldenia.data.storage

import com.weldenia.core.database.dao.ImageCacheDao
import com.weldenia.core.utils.AppLogger
import com.weldenia.data.telegram.TelegramStorageService
import java.io.File

/**
 * 统一管理图片的远端/本地链接与缓存。
 *
 * 使用者只需保留 `telegramFileId`；当本地没有缓存时，
 * 会自动通过 TelegramStorageService 拉取远端地址并下载到本地目录，
 * 后续访问优先命中缓存。
 */
class ImageCacheManager(
    private val imageCacheDao: ImageCacheDao,
    private val telegramStorageService: TelegramStorageService
) {

    companion object {
        const val LOCAL_PREFIX = "local_"
        private const val TG_FILE_PREFIX = "tg://file/"
        /**
         * This is lateinit, so reading it before init has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var CACHE_ROOT: File
            private set

        fun init(cacheDir: File) {
            // mkdirs also creates any missing parent directories, and it leaves an existing
            // directory as it is.
            CACHE_ROOT = File(cacheDir, "weldenia_images").apply { mkdirs() }
        }
    }

    /**
     * 确保给定 Telegram 文件已经缓存到本地，并返回可直接展示的 URI。
     */
    suspend fun ensureCached(telegramFileId: String?, fallbackUrl: String): String {
        AppLogger.d("ImageCacheManager: ensureCached called, telegramFileId=$telegramFileId, fallbackUrl=$fallbackUrl")
        val fileId = extractTelegramFileId(telegramFileId, fallbackUrl) ?: run {
            AppLogger.d("ImageCacheManager: No fileId extracted, returning fallback")
            return fallbackUrl
        }
        if (!telegramStorageService.isConfigured()) {
            return fallbackUrl.takeUnless { it.startsWith(TG_FILE_PREFIX) } ?: ""
        }

        // 优先使用本地缓存
        val cached = imageCacheDao.getByFileId(fileId)
        // A row whose file has been deleted counts as a miss, but its remoteUrl is still passed to
        // the download as a hint.
        if (cached != null && File(cached.localPath).exists()) {
            AppLogger.d("ImageCacheManager: File already cached at ${cached.localPath}")
            return File(cached.localPath).toURI().toString()
        }

        // 本地没有则尝试下载
        AppLogger.d("ImageCacheManager: Attempting to download from Telegram")
        // A null result or a missing file falls through to resolveDisplayUrl.
        telegramStorageService.downloadToCache(
            fileId,
            remoteUrlHint = cached?.remoteUrl
        )?.let { 
            if (it.exists()) {
                AppLogger.d("ImageCacheManager: Successfully downloaded to ${it.absolutePath}")
                return it.toURI().toString()
            }
        }
        
        // 若下载失败，则解析可展示的地址
        AppLogger.d("ImageCacheManager: Download failed, resolving display URL")
        return resolveDisplayUrl(fileId, fallbackUrl)
    }

    fun extractTelegramFileId(telegramFileId: String?, url: String): String? {
        if (!telegramFileId.isNullOrBlank()) {
            return telegramFileId
        }
        if (url.startsWith(TG_FILE_PREFIX)) {
            return url.removePrefix(TG_FILE_PREFIX)
        }
        return null
    }

    /**
     * This only reads the cache and never downloads: a blank id, no row, or a missing file each
     * give null.
     */
    suspend fun getLocalFile(telegramFileId: String?): File? {
        if (telegramFileId.isNullOrBlank()) {
            return null
        }
        val cache = imageCacheDao.getByFileId(telegramFileId) ?: return null
        val file = File(cache.localPath)
        return file.takeIf { it.exists() }
    }

    suspend fun prefetchPosts(postFileIds: List<String>) {
        if (!telegramStorageService.isConfigured()) {
            return
        }
        // distinct stops duplicate ids from being downloaded twice; downloads run one after
        // another and their results are discarded.
        postFileIds.distinct().forEach { fileId ->
            if (fileId.isBlank()) return@forEach
            val cached = imageCacheDao.getByFileId(fileId)
            if (cached == null || !File(cached.localPath).exists()) {
                telegramStorageService.downloadToCache(
                    telegramFileId = fileId,
                    remoteUrlHint = cached?.remoteUrl
                )
            }
        }
    }

    /** 根据 telegramFileId 返回 UI 可直接加载的远端地址，如果本地已存在则返回本地 Uri */
    suspend fun resolveDisplayUrl(telegramFileId: String?, fallbackUrl: String): String {
        AppLogger.d("ImageCacheManager: resolveDisplayUrl called, telegramFileId=$telegramFileId, fallbackUrl=$fallbackUrl")
        val fileId = extractTelegramFileId(telegramFileId, fallbackUrl)
        AppLogger.d("ImageCacheManager: extracted fileId=$fileId")
        
        if (fileId.isNullOrBlank()) {
            AppLogger.d("ImageCacheManager: fileId is blank, returning fallback")
            return fallbackUrl.takeUnless { it.startsWith("tg://") } ?: ""
        }
        if (!telegramStorageService.isConfigured()) {
            return fallbackUrl.takeUnless { it.startsWith(TG_FILE_PREFIX) } ?: ""
        }
        
        val cached = imageCacheDao.getByFileId(fileId)
        cached?.let {
            val file = File(it.localPath)
            if (file.exists()) {
                AppLogger.d("ImageCacheManager: File cached locally at ${file.absolutePath}")
                return file.toURI().toString()
            } else {
                AppLogger.d("ImageCacheManager: Cache entry exists but file not found at ${it.localPath}")
            }
        }
        
        // A stored remoteUrl takes precedence, so the service is asked only when there is no row
        // or the row's remoteUrl is null.
        val remote = cached?.remoteUrl ?: telegramStorageService.resolveRemoteUrl(fileId)
        AppLogger.d("ImageCacheManager: remote URL=$remote")
        
        if (!remote.isNullOrBlank()) {
            return remote
        }
        
        if (cached != null && File(cached.localPath).exists()) {
            AppLogger.d("ImageCacheManager: Using cached file as fallback")
            return File(cached.localPath).toURI().toString()
        }
        
        AppLogger.d("ImageCacheManager: No cached or remote URL available, returning fallback")
        // 最后兜底，避免返回 tg:// scheme
        val finalFallback = fallbackUrl.takeUnless { it.startsWith("tg://") } ?: ""
        AppLogger.d("ImageCacheManager: Using final fallback: $finalFallback")
        return finalFallback
    }
}
