/*
 * Publishes an image post and returns it as a Result. The current user and invite code are folded
 * into a Telegram caption, and the photo goes to Telegram storage when the build flag and service
 * configuration allow. The post is then created from the returned file id, or through a streamed
 * multipart request that reports progress. Exceptions end as Result.Error, and the feed and widget
 * caches are written only once a post exists.
 */
package com.weldenia.data.repository

import com.google.gson.Gson
import com.weldenia.BuildConfig
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.ApiErrorParser
import com.weldenia.core.utils.Result
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.mapper.toDomain
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.TelegramUploadRequestDto
import com.weldenia.data.storage.WidgetRoomCacheManager
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.domain.model.FeedPost
import com.weldenia.domain.model.UploadProgress
import com.weldenia.domain.repository.UploadRepository
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import java.io.File
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source

/**
 * Uploads to Telegram first when configured and creates the post from the Telegram file id;
 * otherwise, or if that fails, falls back to a multipart upload.
 * The post is cached locally only after the server returns it.
 */
class UploadRepositoryImpl(
    private val api: WeldeniaApi,
    private val feedLocalDataSource: FeedLocalDataSource,
    private val telegramStorageService: TelegramStorageService,
    private val widgetRoomCacheManager: WidgetRoomCacheManager,
    private val tokenDataStore: TokenDataStore,
    private val getInviteCodeUseCase: GetInviteCodeUseCase
) : UploadRepository {

    override suspend fun uploadImage(
        imageFile: File,
        caption: String,
        tags: Set<String>,
        onProgress: (UploadProgress) -> Unit
    ): Result<FeedPost> {
        return try {
            // Falls back to "Unknown" when no user is stored or the stored user has no username.
            val username = tokenDataStore.getCurrentUser().first()?.username ?: "Unknown"
            val inviteCode = getInviteCodeUseCase()
            val telegramCaption = "$caption\n\n📸 @$username\n🔑 Code: $inviteCode"

            // runCatching turns any Telegram failure into null, so the upload continues on the
            // multipart path instead of failing.
            val telegramFileId = runCatching {
                if (BuildConfig.USE_TELEGRAM_STORAGE && telegramStorageService.isConfigured()) {
                    telegramStorageService.uploadPhoto(imageFile, telegramCaption)
                } else {
                    null
                }
            }.getOrNull()

            val newPost = try {
                if (!telegramFileId.isNullOrBlank()) {
                    api.createPostFromTelegram(
                        TelegramUploadRequestDto(
                            telegramFileId = telegramFileId,
                            caption = caption,
                            recipientIds = tags.toList()
                        )
                    ).post.toDomain()
                } else {
                    // Only reached when telegramFileId is null or blank, so the post built here
                    // carries that null or blank id.
                    uploadViaMultipart(imageFile, caption, tags, telegramFileId, onProgress)
                }
            } catch (e: Throwable) {
                // Without a Telegram id, the exception came from the multipart upload itself and
                // is rethrown to become Result.Error. Otherwise the Telegram-based creation failed
                // and multipart is tried once, and an exception from that retry also reaches the
                // outer catch.
                if (telegramFileId.isNullOrBlank()) {
                    throw e
                }

                uploadViaMultipart(imageFile, caption, tags, telegramFileId, onProgress)
            }

            // Reached only after one upload path returned a post; the widget cache takes the
            // username and userId from that post.
            feedLocalDataSource.cacheFeed(listOf(newPost), replace = false)
            widgetRoomCacheManager.updateFromPost(newPost, newPost.username, newPost.userId)

            Result.Success(newPost)
        } catch (e: Exception) {
            // ApiErrorParser gets the application context along with the exception to build the
            // error.
            Result.Error(ApiErrorParser.parse(WeldeniaApplication.appContext, e), e)
        }
    }

    /**
     * Uploads the image, caption and tags as a multipart request and tags the returned post
     * with the given Telegram file id.
     */
    private suspend fun uploadViaMultipart(
        imageFile: File,
        caption: String,
        tags: Set<String>,
        telegramFileId: String?,
        onProgress: (UploadProgress) -> Unit
    ): FeedPost {
        val mediaType = "image/jpeg".toMediaType()
        // Progress is reported as the image's bytes are sent to the server.
        val requestBody = object : RequestBody() {
            override fun contentType() = mediaType

            override fun contentLength() = imageFile.length()

            override fun writeTo(sink: BufferedSink) {
                val totalBytes = contentLength()
                var uploaded = 0L
                // Ten chunks: a 2,500-byte file gives 250-byte chunks and progress 10%, 20% …
                // 100%. A 5-byte file gives 5 / 10 = 0, raised to 1, so five 1-byte writes. An
                // empty file skips the loop and never calls onProgress.
                val chunkSize = (totalBytes / 10).coerceAtLeast(1L)
                imageFile.source().use { source ->
                    while (uploaded < totalBytes) {
                        // The last chunk shrinks to what is left: 1,005 bytes gives chunks of 100,
                        // ten writes reach 1,000, and an eleventh writes 5.
                        val chunk = minOf(chunkSize, totalBytes - uploaded)
                        sink.write(source, chunk)
                        // Flushing each chunk keeps the reported progress close to the bytes
                        // actually passed on, not bytes held in the buffer.
                        sink.flush()
                        uploaded += chunk
                        onProgress(UploadProgress(uploaded, totalBytes, (uploaded.toFloat() / totalBytes) * 100))
                    }
                }
            }
        }
        val imagePart = MultipartBody.Part.createFormData("image", imageFile.name, requestBody)
        val captionBody = caption.toRequestBody("text/plain".toMediaType())
        // Tags are sent as a JSON array string in their own part.
        val tagsBody = Gson().toJson(tags.toList())
            .toRequestBody("application/json".toMediaType())
        val response = api.upload(imagePart, captionBody, tagsBody)
        return response.post.toDomain().copy(telegramFileId = telegramFileId)
    }
}
