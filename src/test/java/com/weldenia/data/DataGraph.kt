/*
 * Builds the app's data layer by hand from the same DatabaseModule, NetworkModule and
 * TelegramModule providers, so repository tests run real repositories over a real database and
 * HTTP client. Construction follows dependencies: stores and DAOs, then the API client and image
 * caches, then local sources, then repositories that share them. One TokenDataStore is passed to
 * the interceptor, auth, friends, upload and the audience filter, so a session auth saves is the
 * one later calls send. Tests change the base-URL property and build a new instance to reach
 * another server.
 */
package com.weldenia.data

import android.content.Context
import com.weldenia.core.network.AuthInterceptor
import com.weldenia.core.notifications.PushNotificationManager
import com.weldenia.core.notifications.ShownNotificationStore
import com.weldenia.core.utils.Result
import com.weldenia.data.feed.FeedAudienceFilter
import com.weldenia.data.local.FeedLocalDataSource
import com.weldenia.data.local.RoomCacheDataSource
import com.weldenia.data.local.SocialLocalDataSource
import com.weldenia.data.local.TokenDataStore
import com.weldenia.data.notifications.DeviceTokenRegistrar
import com.weldenia.data.notifications.NotificationPushDispatcher
import com.weldenia.data.presence.OnlinePresenceManager
import com.weldenia.data.repository.AuthRepositoryImpl
import com.weldenia.data.repository.FeedRepositoryImpl
import com.weldenia.data.repository.FriendsRepositoryImpl
import com.weldenia.data.repository.UploadRepositoryImpl
import com.weldenia.data.storage.ImageCacheManager
import com.weldenia.data.storage.PostImageResolver
import com.weldenia.data.storage.WidgetRoomCacheManager
import com.weldenia.data.sync.DataSyncCoordinator
import com.weldenia.data.telegram.TelegramStorageService
import com.weldenia.di.DatabaseModule
import com.weldenia.di.NetworkModule
import com.weldenia.di.TelegramModule
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase
import com.weldenia.widget.WidgetConfigStore

/** The data a repository call returns, or the test fails with its error. */
fun <T> Result<T>.ok(): T = (this as? Result.Success)?.data ?: throw AssertionError("expected Success, got $this")

/** The data layer wired as the singleton component wires it, through the same modules. */
class DataGraph(context: Context) {
    val tokenDataStore = TokenDataStore(context)
    private val gson = NetworkModule.provideGson()
    private val db = DatabaseModule.provideDatabase(context)
    private val feedDao = DatabaseModule.provideFeedDao(db)
    private val imageCacheDao = DatabaseModule.provideImageCacheDao(db)

    private val fakeApi = NetworkModule.provideFakeWeldeniaApi()
    // Built from the fake-API provider plus an OkHttp client whose AuthInterceptor reads
    // tokenDataStore; fakeApi is also passed to auth on its own.
    val api = NetworkModule.provideWeldeniaApi(
        fakeApi,
        NetworkModule.provideOkHttpClient(AuthInterceptor(tokenDataStore), NetworkModule.provideLoggingInterceptor())
    )
    // One client serves both the bot API and the storage service built from it.
    private val telegramClient = TelegramModule.provideTelegramOkHttpClient()
    private val telegram = TelegramStorageService(
        TelegramModule.provideTelegramBotApi(telegramClient), telegramClient, imageCacheDao
    )

    // The image chain: cache manager over the storage service and image DAO, resolver over the
    // cache manager, both shared by feed, upload and sync.
    private val imageCacheManager = ImageCacheManager(imageCacheDao, telegram)
    private val postImageResolver = PostImageResolver(imageCacheManager)
    private val social = SocialLocalDataSource(context, gson)
    private val feedLocal = FeedLocalDataSource(feedDao, postImageResolver)
    // Gathers the remaining DAOs behind one cache source shared by auth, feed and sync.
    private val roomCache = RoomCacheDataSource(
        DatabaseModule.provideUserCacheDao(db), DatabaseModule.provideCommentDao(db),
        DatabaseModule.provideWidgetCacheDao(db), DatabaseModule.provideSyncMetadataDao(db),
        DatabaseModule.provideSubscriptionDao(db), DatabaseModule.provideNotificationCacheDao(db),
        DatabaseModule.provideAppStatsCacheDao(db), imageCacheDao
    )
    private val audienceFilter = FeedAudienceFilter(tokenDataStore, social)

    val auth = AuthRepositoryImpl(
        api, fakeApi, tokenDataStore, social, feedLocal, roomCache, DeviceTokenRegistrar(context, api), telegram
    )
    val feed = FeedRepositoryImpl(api, feedLocal, roomCache, postImageResolver, audienceFilter)
    val friends = FriendsRepositoryImpl(social, tokenDataStore, OnlinePresenceManager(api, tokenDataStore), api, context)
    // Shared by upload and sync so both update the same widget cache.
    private val widgetRoomCache = WidgetRoomCacheManager(roomCache, imageCacheManager)
    val upload = UploadRepositoryImpl(
        api, feedLocal, telegram, widgetRoomCache, tokenDataStore,
        GetInviteCodeUseCase(friends)
    )
    // Sync needs most of the graph: API, feed and room caches, image resolution, widget config and
    // the notification dispatcher.
    val sync = DataSyncCoordinator(
        api, feedLocal, roomCache, postImageResolver, widgetRoomCache, WidgetConfigStore(context),
        NotificationPushDispatcher(PushNotificationManager(context), ShownNotificationStore(context), social), audienceFilter
    )

    // The time the coordinator stored under SYNC_KEY, so tests can see whether a sync moved it.
    suspend fun lastSyncAt() = roomCache.getLastSyncAt(DataSyncCoordinator.SYNC_KEY)
}
