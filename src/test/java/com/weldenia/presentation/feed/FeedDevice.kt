/*
 * Builds one phone's feed stack by hand against a backend URL, and drives other accounts over raw
 * HTTP. FeedDevice wires TokenDataStore, Room, the Retrofit API and the feed, friends,
 * notifications and auth repositories into FeedViewModel and PostDetailViewModel. Its
 * AuthInterceptor is built on the same token store that signIn writes, so signIn should come
 * before authenticated calls. RemoteAccount registers through the register endpoint, keeps its
 * token and sends every request with a Bearer header, failing on any non-2xx answer. await polls a
 * value while draining the main looper, so coroutines that resume there can finish.
 */
package com.weldenia.presentation.feed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.weldenia.WeldeniaApplication
import com.weldenia.core.network.AuthInterceptor
import com.weldenia.data.feed.FeedAudienceFilter
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.notifications.DeviceTokenRegistrar
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.data.repository.AuthRepositoryImpl
import com.weldenia.data.repository.FeedRepositoryImpl
import com.weldenia.data.repository.FriendsRepositoryImpl
import com.weldenia.data.repository.NotificationsRepositoryImpl
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.di.DatabaseModule
import com.weldenia.di.NetworkModule
import com.weldenia.di.TelegramModule
import com.weldenia.domain.model.User
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase
import com.weldenia.domain.usecase.feed.AddCommentUseCase
import com.weldenia.domain.usecase.feed.GetCommentsUseCase
import com.weldenia.domain.usecase.feed.GetLikesUseCase
import com.weldenia.domain.usecase.feed.GetPostUseCase
import com.weldenia.domain.usecase.feed.LikePostUseCase
import com.weldenia.domain.usecase.feed.LoadMoreFeedUseCase
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase
import com.weldenia.domain.usecase.social.MarkNotificationsReadUseCase
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase
import com.weldenia.domain.usecase.social.ObserveNotificationsUseCase
import com.weldenia.presentation.post.PostDetailViewModel
import com.weldenia.stubs.server.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The app's feed as it runs on one phone signed in to the backend stand-in: the real repositories,
 * Room, DataStore and Retrofit, joined the way the Dagger component joins them, and the feed's
 * view models built from them.
 */
class FeedDevice(baseUrl: String) {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val tokens = TokenDataStore(app).also {
        // What WeldeniaApplication.onCreate sets; the tests run on a plain Application.
        WeldeniaApplication.appContext = app
    }
    /**
     * The Room database for this device; close() closes it, so a test calls close when done with
     * the device.
     */
    private val db = DatabaseModule.provideDatabase(app)
    private val api = run {
        // Set just before the API is built from NetworkModule, so this device talks to baseUrl;
        // the property stays set afterwards.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, baseUrl)
        // The client carries AuthInterceptor on tokens, so calls go out with whatever session
        // signIn last saved.
        NetworkModule.provideWeldeniaApi(
            NetworkModule.provideFakeWeldeniaApi(),
            NetworkModule.provideOkHttpClient(AuthInterceptor(tokens), NetworkModule.provideLoggingInterceptor()),
        )
    }
    private val social = SocialLocalDataSource(app, Gson())
    private val roomCache = RoomCacheDataSource(
        db.userCacheDao(), db.commentDao(), db.widgetCacheDao(), db.syncMetadataDao(),
        db.subscriptionDao(), db.notificationCacheDao(), db.appStatsCacheDao(), db.imageCacheDao(),
    )
    private val telegram = TelegramStorageService(
        TelegramModule.provideTelegramBotApi(TelegramModule.provideTelegramOkHttpClient()),
        TelegramModule.provideTelegramOkHttpClient(), db.imageCacheDao(),
    )
    /**
     * One resolver over the image cache, shared by the local feed store and the feed repository.
     */
    private val images = PostImageResolver(ImageCacheManager(db.imageCacheDao(), telegram))
    private val feedLocal = FeedLocalDataSource(db.feedDao(), images)
    private val feed = FeedRepositoryImpl(api, feedLocal, roomCache, images, FeedAudienceFilter(tokens, social))
    private val friends = FriendsRepositoryImpl(social, tokens, OnlinePresenceManager(api, tokens), api, app)
    private val notifications = NotificationsRepositoryImpl(social, api)
    /**
     * Built for GetCurrentUserUseCase; it shares tokens, feedLocal and roomCache with the
     * repositories above.
     */
    private val auth = AuthRepositoryImpl(
        api, NetworkModule.provideFakeWeldeniaApi(), tokens, social, feedLocal, roomCache,
        DeviceTokenRegistrar(app, api), telegram,
    )

    /** Stores [account]'s session, as the app has it after sign-in. */
    fun signIn(account: RemoteAccount) = runBlocking {
        // Id and username come from the remote account, so the app sees the same user the server
        // knows; the last User field is left empty.
        tokens.saveSession(account.token, User(account.id, account.username, "${account.username}@example.org", ""))
    }

    /**
     * A new view model on each call, over the repositories this device shares.
     */
    fun feedViewModel() = FeedViewModel(
        app, ObserveFeedUseCase(feed), RefreshFeedUseCase(feed), LoadMoreFeedUseCase(feed),
        LikePostUseCase(feed), AddCommentUseCase(feed), ObserveNotificationsUseCase(notifications),
        MarkNotificationsReadUseCase(notifications), ObserveFriendsUseCase(friends), GetCurrentUserUseCase(auth),
    )

    /** As the PostDetail route builds it: the post id comes from the route's arguments. */
    fun postDetailViewModel(postId: String) = PostDetailViewModel(
        SavedStateHandle(mapOf("postId" to postId)), app, ObserveFeedUseCase(feed), LikePostUseCase(feed),
        AddCommentUseCase(feed), GetCommentsUseCase(feed), GetPostUseCase(feed), GetLikesUseCase(feed),
    )

    /**
     * Only the database is closed; the token store and API keep no resources here.
     */
    fun close() = db.close()
}

/** Another account on the backend stand-in, driven over plain HTTP as its own phone would. */
class RemoteAccount(private val backend: BackendServer, val username: String, val token: String) {
    /**
     * Looked up on the server on every read, not stored.
     */
    val id: String get() = backend.userIdOf(username)
    /**
     * One GET per read, so each access returns the server's current code.
     */
    val inviteCode: String get() = call("GET", "profile/invite-code").get("invite_code").asString

    /**
     * Posts the other account's invite code to friends/add, linking the two as friends on the
     * server.
     */
    fun addFriend(code: String) = call("POST", "friends/add", """{"invite_code":"$code"}""")

    /** Uploads a small JPEG with [caption]; returns the new post's id. */
    fun post(caption: String): String {
        // A four-byte image part named image plus a caption field, sent as a multipart form.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "photo.jpg", byteArrayOf(-1, -40, -1, -39).toRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("caption", caption)
            .build()
        // The new post's id is read from the post object of the JSON answer.
        return send(Request.Builder().url(backend.baseUrl() + "upload").post(body)).getAsJsonObject("post").get("id").asString
    }

    /**
     * The comments answer is a JSON array, so it is parsed from raw text rather than through send;
     * only each text field is kept.
     */
    fun comments(postId: String): List<String> =
        Gson().fromJson(raw(Request.Builder().url(backend.baseUrl() + "comments?post_id=$postId").get()), Array<JsonObject>::class.java)
            .map { it.get("text").asString }

    /**
     * A null json sends no body, which OkHttp requires for GET.
     */
    private fun call(method: String, path: String, json: String? = null): JsonObject = send(
        Request.Builder().url(backend.baseUrl() + path).method(method, json?.toRequestBody("application/json".toMediaType())),
    )

    private fun send(request: Request.Builder): JsonObject = Gson().fromJson(raw(request), JsonObject::class.java)

    /**
     * Every call carries the account's Bearer token; a non-2xx answer throws IllegalStateException
     * with the code and body, such as "404: ...".
     */
    private fun raw(request: Request.Builder): String =
        OkHttpClient().newCall(request.header("Authorization", "Bearer $token").build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "${response.code}: $text" }
            text
        }

    companion object {
        /**
         * Registers with the same email and pw- password pattern the other helpers use, and keeps
         * only the token from the answer.
         */
        fun register(backend: BackendServer, username: String): RemoteAccount {
            val json = """{"username":"$username","email":"$username@example.org","password":"pw-$username"}"""
            val request = Request.Builder().url(backend.baseUrl() + "register").post(json.toRequestBody("application/json".toMediaType())).build()
            val token = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
                .get("token").asString
            return RemoteAccount(backend, username, token)
        }
    }
}

/** Runs the main looper until [value] gives non-null; network calls finish on other threads. */
fun <T : Any> await(what: String, timeoutMs: Long = 15_000, value: () -> T?): T {
    // Each round drains the main looper and then tries value, sleeping 10 ms between rounds; it
    // fails only after a round past the deadline, so value is tried at least once.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}
