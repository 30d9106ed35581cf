/*
 * Builds and holds the app's object graph with Dagger and Hilt. A root component made by Builder
 * owns 52 shared bindings. Nested components cover the activity-retained, activity, fragment,
 * view, view-with-fragment, ViewModel and service scopes, and each keeps references to its
 * parents. Each root binding is reached through a SwitchingProvider keyed by an integer id and
 * cached by DoubleCheck, or by SingleCheck for the worker factory, so the object is built on its
 * first get and reused after that. The application is injected once at start, and the retained
 * component hands out activity builders. Each activity builds a ViewModel factory over a fresh
 * ViewModelCBuilder, and each ViewModel is constructed anew with fresh use cases around the shared
 * repositories.
 */
package com.weldenia;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerCollections;
import androidx.work.WorkerParameters;

import com.weldenia.app.MainActivity;
import com.weldenia.app.MainActivity_MembersInjector;
import com.weldenia.core.auth.GoogleSignInManager;
import com.weldenia.core.database.WeldeniaDatabase;
import com.weldenia.core.database.dao.AppStatsCacheDao;
import com.weldenia.core.database.dao.CommentDao;
import com.weldenia.core.database.dao.FeedDao;
import com.weldenia.core.database.dao.ImageCacheDao;
import com.weldenia.core.database.dao.NotificationCacheDao;
import com.weldenia.core.database.dao.SubscriptionDao;
import com.weldenia.core.database.dao.SyncMetadataDao;
import com.weldenia.core.database.dao.UserCacheDao;
import com.weldenia.core.database.dao.UserPostDao;
import com.weldenia.core.database.dao.WidgetCacheDao;
import com.weldenia.core.network.AuthInterceptor;
import com.weldenia.core.notifications.PushNotificationManager;
import com.weldenia.core.notifications.ShownNotificationStore;
import com.weldenia.core.utils.GalleryPhotoReader;
import com.weldenia.core.utils.GallerySaver;
import com.weldenia.core.utils.ImageCompressor;
import com.weldenia.core.utils.MediaVolumeHelper;
import com.weldenia.core.utils.PlatformActions;
import com.weldenia.core.utils.VoicePlayer;
import com.weldenia.core.utils.VoiceRecorder;
import com.weldenia.data.contacts.PhoneContactsReader;
import com.weldenia.data.feed.FeedAudienceFilter;
import com.weldenia.data.local.FeedLocalDataSource;
import com.weldenia.data.local.InvitedContactsStore;
import com.weldenia.data.local.RoomCacheDataSource;
import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.local.UserPostLocalDataSource;
import com.weldenia.data.local.WalkieTalkieStore;
import com.weldenia.data.notifications.DeviceTokenRegistrar;
import com.weldenia.data.notifications.NotificationPushDispatcher;
import com.weldenia.data.presence.OnlinePresenceCoordinator;
import com.weldenia.data.presence.OnlinePresenceManager;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.remote.fake.FakeWeldeniaApi;
import com.weldenia.data.repository.AuthRepositoryImpl;
import com.weldenia.data.repository.FeedRepositoryImpl;
import com.weldenia.data.repository.FriendsRepositoryImpl;
import com.weldenia.data.repository.NotificationsRepositoryImpl;
import com.weldenia.data.repository.ProfileRepositoryImpl;
import com.weldenia.data.repository.UploadRepositoryImpl;
import com.weldenia.data.repository.UserProfileRepositoryImpl;
import com.weldenia.data.repository.VoiceMessageRepository;
import com.weldenia.data.repository.WidgetsRepositoryImpl;
import com.weldenia.data.storage.ImageCacheManager;
import com.weldenia.data.storage.PostImageResolver;
import com.weldenia.data.storage.WidgetRoomCacheManager;
import com.weldenia.data.storage.WidgetRoomCacheReader;
import com.weldenia.data.sync.DataSyncCoordinator;
import com.weldenia.data.sync.DataSyncWorker;
import com.weldenia.data.sync.DataSyncWorker_AssistedFactory;
import com.weldenia.data.sync.SyncScheduler;
import com.weldenia.data.telegram.TelegramBotApi;
import com.weldenia.data.telegram.TelegramStorageService;
import com.weldenia.di.DatabaseModule_ProvideAppStatsCacheDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideCommentDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideDatabaseFactory;
import com.weldenia.di.DatabaseModule_ProvideFeedDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideImageCacheDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideNotificationCacheDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideSubscriptionDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideSyncMetadataDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideUserCacheDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideUserPostDaoFactory;
import com.weldenia.di.DatabaseModule_ProvideWidgetCacheDaoFactory;
import com.weldenia.di.NetworkModule_ProvideFakeWeldeniaApiFactory;
import com.weldenia.di.NetworkModule_ProvideGsonFactory;
import com.weldenia.di.NetworkModule_ProvideLoggingInterceptorFactory;
import com.weldenia.di.NetworkModule_ProvideWeldeniaApiFactory;
import com.weldenia.di.NetworkModule_ProvideOkHttpClientFactory;
import com.weldenia.di.TelegramModule_ProvideTelegramBotApiFactory;
import com.weldenia.di.TelegramModule_ProvideTelegramOkHttpClientFactory;
import com.weldenia.domain.repository.AuthRepository;
import com.weldenia.domain.repository.FeedRepository;
import com.weldenia.domain.repository.FriendsRepository;
import com.weldenia.domain.repository.NotificationsRepository;
import com.weldenia.domain.repository.ProfileRepository;
import com.weldenia.domain.repository.UploadRepository;
import com.weldenia.domain.repository.UserProfileRepository;
import com.weldenia.domain.repository.WidgetsRepository;
import com.weldenia.domain.usecase.auth.DeleteAccountUseCase;
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase;
import com.weldenia.domain.usecase.auth.LoginUseCase;
import com.weldenia.domain.usecase.auth.LoginWithGoogleUseCase;
import com.weldenia.domain.usecase.auth.LogoutUseCase;
import com.weldenia.domain.usecase.auth.RegisterUseCase;
import com.weldenia.domain.usecase.auth.ValidateSessionUseCase;
import com.weldenia.domain.usecase.feed.AddCommentUseCase;
import com.weldenia.domain.usecase.feed.GetCommentsUseCase;
import com.weldenia.domain.usecase.feed.GetLikesUseCase;
import com.weldenia.domain.usecase.feed.GetPostUseCase;
import com.weldenia.domain.usecase.feed.LikePostUseCase;
import com.weldenia.domain.usecase.feed.LoadMoreFeedUseCase;
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase;
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase;
import com.weldenia.domain.usecase.profile.CheckUsernameAvailabilityUseCase;
import com.weldenia.domain.usecase.profile.GetProfileUseCase;
import com.weldenia.domain.usecase.profile.GetUserPostsUseCase;
import com.weldenia.domain.usecase.profile.UpdateUsernameUseCase;
import com.weldenia.domain.usecase.social.AcceptFriendRequestUseCase;
import com.weldenia.domain.usecase.social.AddFriendByCodeUseCase;
import com.weldenia.domain.usecase.social.CancelOutgoingRequestUseCase;
import com.weldenia.domain.usecase.social.GetInviteCodeUseCase;
import com.weldenia.domain.usecase.social.MarkNotificationsReadUseCase;
import com.weldenia.domain.usecase.social.MarkWidgetInstalledByTypeUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.social.ObserveIncomingRequestsUseCase;
import com.weldenia.domain.usecase.social.ObserveNotificationsUseCase;
import com.weldenia.domain.usecase.social.ObserveOutgoingRequestsUseCase;
import com.weldenia.domain.usecase.social.ObserveWidgetsUseCase;
import com.weldenia.domain.usecase.social.PokeFriendUseCase;
import com.weldenia.domain.usecase.social.RefreshFriendRequestsUseCase;
import com.weldenia.domain.usecase.social.RejectFriendRequestUseCase;
import com.weldenia.domain.usecase.social.RemoveFriendUseCase;
import com.weldenia.domain.usecase.social.SendFriendRequestUseCase;
import com.weldenia.domain.usecase.social.SyncHomescreenWidgetStatusUseCase;
import com.weldenia.domain.usecase.social.UpdateAvatarUseCase;
import com.weldenia.domain.usecase.upload.UploadImageUseCase;
import com.weldenia.presentation.auth.LoginViewModel;
import com.weldenia.presentation.auth.LoginViewModel_HiltModules;
import com.weldenia.presentation.auth.RegisterViewModel;
import com.weldenia.presentation.auth.RegisterViewModel_HiltModules;
import com.weldenia.presentation.auth.WelcomeAuthViewModel;
import com.weldenia.presentation.auth.WelcomeAuthViewModel_HiltModules;
import com.weldenia.presentation.editor.EditorViewModel;
import com.weldenia.presentation.editor.EditorViewModel_HiltModules;
import com.weldenia.presentation.feed.FeedViewModel;
import com.weldenia.presentation.feed.FeedViewModel_HiltModules;
import com.weldenia.presentation.friends.AddFriendsViewModel;
import com.weldenia.presentation.friends.AddFriendsViewModel_HiltModules;
import com.weldenia.presentation.friends.ContactsViewModel;
import com.weldenia.presentation.friends.ContactsViewModel_HiltModules;
import com.weldenia.presentation.friends.FriendsViewModel;
import com.weldenia.presentation.friends.FriendsViewModel_HiltModules;
import com.weldenia.presentation.post.PostDetailViewModel;
import com.weldenia.presentation.post.PostDetailViewModel_HiltModules;
import com.weldenia.presentation.profile.ProfileViewModel;
import com.weldenia.presentation.profile.ProfileViewModel_HiltModules;
import com.weldenia.presentation.settings.SettingsViewModel;
import com.weldenia.presentation.settings.SettingsViewModel_HiltModules;
import com.weldenia.presentation.splash.SplashViewModel;
import com.weldenia.presentation.splash.SplashViewModel_HiltModules;
import com.weldenia.presentation.upload.UploadViewModel;
import com.weldenia.presentation.upload.UploadViewModel_HiltModules;
import com.weldenia.presentation.walkie.WalkieTalkieViewModel;
import com.weldenia.presentation.walkie.WalkieTalkieViewModel_HiltModules;
import com.weldenia.presentation.widgets.WidgetsViewModel;
import com.weldenia.presentation.widgets.WidgetsViewModel_HiltModules;
import com.weldenia.walkie.WalkieTalkieService;
import com.weldenia.walkie.WalkieTalkieService_MembersInjector;
import com.weldenia.widget.WidgetConfigStore;
import com.weldenia.widget.WidgetPinHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "CanIgnoreReturnValueSuggester",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWeldeniaApplication_HiltComponents_SingletonC {
  // The outer class holds no state and cannot be instantiated, so builder() is the only way in.
  private DaggerWeldeniaApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder. Two builds give two separate SingletonCImpl graphs with
  // separate caches, so "singleton" here means one instance per root component, not one per
  // process.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module. The root component has no other inputs, so the Context
  // for every Context-taking binding comes from this module.
  public static final class Builder {
    /**
     * Stays null until the setter runs, and build refuses to proceed while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException instead of failing later inside a provider. A
     * second call simply replaces the stored module, and the last value wins.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      if (applicationContextModule == null) {
        throw new NullPointerException();
      }
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws when the module was never set. On success, a
     * new SingletonCImpl is built and all three initializers run inside its constructor, so the
     * returned component is fully wired.
     */
    public WeldeniaApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component. Every provider field is a raw Provider, so the type argument given to each
  // SwitchingProvider is never checked against the field it is stored in. What a field yields
  // depends only on the id passed to its SwitchingProvider. A wrong id first shows up as a
  // ClassCastException at some get call. For example, giving tokenDataStoreProvider id 5 would
  // hand an AuthInterceptor to a (TokenDataStore) cast.
  public static final class SingletonCImpl extends WeldeniaApplication_HiltComponents.SingletonC {
    /**
     * Supplies the application Context to each case that needs one, through
     * ApplicationContextModule_ProvideContextFactory.provideContext. Cases 6, 9, 17, 19 to 21, 25,
     * 27, 28, 31 to 34, 37, 41 and 43 to 51 read it, as do several ViewModel cases.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Handed to every SwitchingProvider, so a case can reach the sibling provider fields of this
     * same component instead of those of another graph.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read by case 2, which builds WeldeniaApi from it, and by case 36, which hands the same
     * FakeWeldeniaApi instance straight to AuthRepositoryImpl.
     */
    private Provider provideFakeWeldeniaApiProvider;

    /**
     * Read by cases 1, 26, 28, 29, 35 to 38, 40, 42 and 48, and by SettingsViewModel. All of them
     * share the one WeldeniaApi instance this provider caches.
     */
    private Provider provideWeldeniaApiProvider;

    /**
     * Read by cases 5, 23, 26, 28, 36, 38, 40 and 42, by RegisterViewModel and
     * WelcomeAuthViewModel, and by WalkieTalkieService. All of them receive the same
     * TokenDataStore.
     */
    private Provider tokenDataStoreProvider;

    private Provider authInterceptorProvider;

    private Provider provideLoggingInterceptorProvider;

    private Provider provideOkHttpClientProvider;

    /**
     * Reached only through the ten DAO helper methods below. Those helpers call get on every use,
     * so there is one cached database even though the DAO calls repeat.
     */
    private Provider provideDatabaseProvider;

    private Provider feedLocalDataSourceProvider;

    private Provider postImageResolverProvider;

    private Provider imageCacheManagerProvider;

    private Provider telegramStorageServiceProvider;

    private Provider provideTelegramBotApiProvider;

    /**
     * A second OkHttpClient binding, separate from provideOkHttpClientProvider. Cases 12 and 13
     * both read it, so TelegramStorageService and TelegramBotApi share one client instance.
     */
    private Provider provideTelegramOkHttpClientProvider;

    private Provider roomCacheDataSourceProvider;

    private Provider widgetRoomCacheManagerProvider;

    private Provider widgetConfigStoreProvider;

    private Provider pushNotificationManagerProvider;

    private Provider notificationPushDispatcherProvider;

    private Provider provideGsonProvider;

    private Provider shownNotificationStoreProvider;

    /**
     * Read by cases 18, 23, 27, 28, 35 and 36. The Gson instance it receives (case 22) is also the
     * one WalkieTalkieStore gets in case 45.
     */
    private Provider socialLocalDataSourceProvider;

    private Provider feedAudienceFilterProvider;

    private Provider dataSyncCoordinatorProvider;

    /**
     * The single entry in the worker map built by mapOfStringAndProviderOfWorkerAssistedFactoryOf.
     * Its value is a factory object, not a worker, so caching it does not make workers shared.
     */
    private Provider dataSyncWorker_AssistedFactoryProvider;

    private Provider syncSchedulerProvider;

    private Provider onlinePresenceCoordinatorProvider;

    private Provider onlinePresenceManagerProvider;

    private Provider friendsRepositoryImplProvider;

    private Provider widgetsRepositoryImplProvider;

    private Provider feedRepositoryImplProvider;

    /**
     * Backs the public widgetRoomCacheManager() accessor. It wraps the same RoomCacheDataSource
     * instance as case 16 but is a distinct binding with id 30.
     */
    private Provider widgetRoomCacheReaderProvider;

    private Provider settingsDataStoreProvider;

    private Provider phoneContactsReaderProvider;

    private Provider invitedContactsStoreProvider;

    private Provider platformActionsProvider;

    private Provider notificationsRepositoryImplProvider;

    private Provider deviceTokenRegistrarProvider;

    private Provider authRepositoryImplProvider;

    private Provider userPostLocalDataSourceProvider;

    private Provider profileRepositoryImplProvider;

    private Provider imageCompressorProvider;

    private Provider userProfileRepositoryImplProvider;

    private Provider uploadRepositoryImplProvider;

    private Provider galleryPhotoReaderProvider;

    private Provider gallerySaverProvider;

    private Provider walkieTalkieStoreProvider;

    private Provider voiceRecorderProvider;

    private Provider voicePlayerProvider;

    private Provider voiceMessageRepositoryProvider;

    private Provider mediaVolumeHelperProvider;

    private Provider googleSignInManagerProvider;

    private Provider widgetPinHelperProvider;

    /**
     * The three initializers must run in this sequence. Later ones store providers whose cases
     * read fields set by earlier ones. For example, OnlinePresenceManager in initialize2 reads
     * provideWeldeniaApiProvider and tokenDataStoreProvider from initialize.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before the initializers run. The cases read this field only when some provider's
      // get runs, and that happens after construction returns.
      this.applicationContextModule = applicationContextModuleParam;
      // Splits the assignments across three methods. Together they fill ids 0 to 24, 25 to 49, and
      // 50 to 51, which covers every case of the switch below exactly once.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Fills the 25 root providers with ids 0 to 24: networking, the database, Telegram storage,
     * caches, notifications and the sync pieces.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignments follow dependency order, not id order: each provider is stored after every
      // provider its switch case reads. Example: TokenDataStore (id 6) comes before
      // AuthInterceptor (5), which comes before the OkHttp client (4), which comes before WeldeniaApi
      // (2). A new entry belongs after all of its dependencies. If a get ran during setup and
      // reached a field not yet assigned, it would read null and throw NullPointerException.
      this.provideFakeWeldeniaApiProvider = DoubleCheck.provider(new SwitchingProvider<FakeWeldeniaApi>(singletonCImpl, 3));
      this.tokenDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenDataStore>(singletonCImpl, 6));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 5));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      // Case 4 hands both the AuthInterceptor (case 5) and the logging interceptor (case 7) to
      // NetworkModule when it builds this client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideWeldeniaApiProvider = DoubleCheck.provider(new SwitchingProvider<WeldeniaApi>(singletonCImpl, 2));
      // Case 9 builds the database from the application Context. Every DAO helper below reads it
      // through this cached provider.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WeldeniaDatabase>(singletonCImpl, 9));
      this.provideTelegramOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      // Case 13 builds TelegramBotApi on the Telegram client from case 14, not on the main client
      // from case 4.
      this.provideTelegramBotApiProvider = DoubleCheck.provider(new SwitchingProvider<TelegramBotApi>(singletonCImpl, 13));
      // Case 12 needs the bot API, the Telegram client and an ImageCacheDao. Case 11
      // (ImageCacheManager) in turn wraps this service, so a get on image caching reaches Telegram
      // storage.
      this.telegramStorageServiceProvider = DoubleCheck.provider(new SwitchingProvider<TelegramStorageService>(singletonCImpl, 12));
      this.imageCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<ImageCacheManager>(singletonCImpl, 11));
      this.postImageResolverProvider = DoubleCheck.provider(new SwitchingProvider<PostImageResolver>(singletonCImpl, 10));
      this.feedLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FeedLocalDataSource>(singletonCImpl, 8));
      this.roomCacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RoomCacheDataSource>(singletonCImpl, 15));
      this.widgetRoomCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetRoomCacheManager>(singletonCImpl, 16));
      this.widgetConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider<WidgetConfigStore>(singletonCImpl, 17));
      this.pushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationManager>(singletonCImpl, 19));
      // Case 18 combines PushNotificationManager (19), ShownNotificationStore (20) and
      // SocialLocalDataSource (21). DataSyncCoordinator takes the resulting dispatcher as one of
      // its arguments.
      this.notificationPushDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPushDispatcher>(singletonCImpl, 18));
      this.shownNotificationStoreProvider = DoubleCheck.provider(new SwitchingProvider<ShownNotificationStore>(singletonCImpl, 20));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 22));
      this.socialLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SocialLocalDataSource>(singletonCImpl, 21));
      this.feedAudienceFilterProvider = DoubleCheck.provider(new SwitchingProvider<FeedAudienceFilter>(singletonCImpl, 23));
      // Case 1 is the widest consumer in this method: eight providers, from WeldeniaApi to
      // FeedAudienceFilter. Every DataSyncWorker the factory creates receives this one
      // coordinator.
      this.dataSyncCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<DataSyncCoordinator>(singletonCImpl, 1));
      // The DataSyncWorker factory (id 0) is the only root entry not passed through DoubleCheck; it
      // goes into SingleCheck instead. Its create method reads dataSyncCoordinatorProvider, so that field
      // is assigned first, on the line above.
      SwitchingProvider<DataSyncWorker_AssistedFactory> assistedFactory = new SwitchingProvider<>(singletonCImpl, 0);
      // wrap the assisted-factory provider before storing it
      Provider wrappedFactory = SingleCheck.provider(assistedFactory);
      this.dataSyncWorker_AssistedFactoryProvider = wrappedFactory;
      // Case 24 calls the no-argument SyncScheduler constructor. Caching still matters, because
      // the application (through injectSyncScheduler) and OnlinePresenceCoordinator (case 25) both
      // need the same scheduler.
      this.syncSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SyncScheduler>(singletonCImpl, 24));
    }

    /**
     * Depends on fields from initialize: WeldeniaApi, TokenDataStore, SocialLocalDataSource,
     * FeedLocalDataSource, RoomCacheDataSource, PostImageResolver, ImageCacheManager,
     * TelegramStorageService, WidgetRoomCacheManager, Gson and SyncScheduler.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Case 26 builds OnlinePresenceManager from WeldeniaApi and TokenDataStore. The coordinator
      // (case 25), FriendsRepositoryImpl (case 28) and FriendsViewModel all receive this one
      // instance.
      this.onlinePresenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnlinePresenceManager>(singletonCImpl, 26));
      this.onlinePresenceCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<OnlinePresenceCoordinator>(singletonCImpl, 25));
      // FriendsRepositoryImpl is also passed as a FriendsRepository into WidgetsRepositoryImpl
      // (case 27). WalkieTalkieViewModel reads it directly, and most social use cases wrap it.
      this.friendsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FriendsRepositoryImpl>(singletonCImpl, 28));
      this.widgetsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<WidgetsRepositoryImpl>(singletonCImpl, 27));
      // Case 29 gives FeedRepositoryImpl the API, the feed and room caches, the image resolver and
      // the audience filter. The feed use cases all wrap this one instance.
      this.feedRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FeedRepositoryImpl>(singletonCImpl, 29));
      this.widgetRoomCacheReaderProvider = DoubleCheck.provider(new SwitchingProvider<WidgetRoomCacheReader>(singletonCImpl, 30));
      this.settingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDataStore>(singletonCImpl, 31));
      this.phoneContactsReaderProvider = DoubleCheck.provider(new SwitchingProvider<PhoneContactsReader>(singletonCImpl, 32));
      this.invitedContactsStoreProvider = DoubleCheck.provider(new SwitchingProvider<InvitedContactsStore>(singletonCImpl, 33));
      this.platformActionsProvider = DoubleCheck.provider(new SwitchingProvider<PlatformActions>(singletonCImpl, 34));
      // Case 35 needs only SocialLocalDataSource and WeldeniaApi. Both notification use cases wrap
      // this instance.
      this.notificationsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepositoryImpl>(singletonCImpl, 35));
      this.deviceTokenRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<DeviceTokenRegistrar>(singletonCImpl, 37));
      // Case 36 reads deviceTokenRegistrarProvider. Each auth use case (login, logout, register,
      // delete, current user, session validation) wraps the resulting repository.
      this.authRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 36));
      this.userPostLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UserPostLocalDataSource>(singletonCImpl, 39));
      // Case 38 reads userPostLocalDataSourceProvider (case 39), which wraps a UserPostDao taken
      // from the shared database.
      this.profileRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepositoryImpl>(singletonCImpl, 38));
      this.imageCompressorProvider = DoubleCheck.provider(new SwitchingProvider<ImageCompressor>(singletonCImpl, 41));
      // Case 40 takes ImageCompressor, TelegramStorageService and ImageCacheManager along with the
      // API, token store and room cache. The avatar, username-check and username-update use cases
      // all wrap it.
      this.userProfileRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRepositoryImpl>(singletonCImpl, 40));
      // Case 42 is the only root case that builds a use case. It calls getInviteCodeUseCase(),
      // which creates a new GetInviteCodeUseCase over the cached friends repository when the
      // upload repository is first built.
      this.uploadRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UploadRepositoryImpl>(singletonCImpl, 42));
      this.galleryPhotoReaderProvider = DoubleCheck.provider(new SwitchingProvider<GalleryPhotoReader>(singletonCImpl, 43));
      this.gallerySaverProvider = DoubleCheck.provider(new SwitchingProvider<GallerySaver>(singletonCImpl, 44));
      this.walkieTalkieStoreProvider = DoubleCheck.provider(new SwitchingProvider<WalkieTalkieStore>(singletonCImpl, 45));
      this.voiceRecorderProvider = DoubleCheck.provider(new SwitchingProvider<VoiceRecorder>(singletonCImpl, 46));
      this.voicePlayerProvider = DoubleCheck.provider(new SwitchingProvider<VoicePlayer>(singletonCImpl, 47));
      // Case 48 combines the Context, WeldeniaApi and the WalkieTalkieStore from case 45.
      // WalkieTalkieViewModel and WalkieTalkieService receive the same repository instance.
      this.voiceMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VoiceMessageRepository>(singletonCImpl, 48));
      this.mediaVolumeHelperProvider = DoubleCheck.provider(new SwitchingProvider<MediaVolumeHelper>(singletonCImpl, 49));
    }

    /**
     * Fills the last two ids, 50 and 51. Both cases take only the application Context.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.googleSignInManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInManager>(singletonCImpl, 50));
      this.widgetPinHelperProvider = DoubleCheck.provider(new SwitchingProvider<WidgetPinHelper>(singletonCImpl, 51));
    }

    /**
     * Application entry point. Fields are set by the member injectors in injectWeldeniaApplication2.
     */
    @Override
    public void injectWeldeniaApplication(WeldeniaApplication weldeniaApplication) {
      // Returns nothing. The injected instance is changed in place by injectWeldeniaApplication2.
      injectWeldeniaApplication2(weldeniaApplication);
    }

    /**
     * A new empty set on each call, so no Boolean is contributed to this multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Casts the cached FeedRepositoryImpl to its interface. Callers get the same instance that the
     * feed use cases wrap.
     */
    @Override
    public FeedRepository feedRepository() {
      return (FeedRepository) feedRepositoryImplProvider.get();
    }

    /**
     * Returns the cached WidgetsRepositoryImpl (case 27), the same object the widget use cases
     * receive.
     */
    @Override
    public WidgetsRepository widgetsRepository() {
      return (WidgetsRepository) widgetsRepositoryImplProvider.get();
    }

    /**
     * Returns the case 30 WidgetRoomCacheReader, not the WidgetRoomCacheManager of case 16. The
     * two are separate bindings over one RoomCacheDataSource.
     */
    @Override
    public WidgetRoomCacheReader widgetRoomCacheManager() {
      return (WidgetRoomCacheReader) widgetRoomCacheReaderProvider.get();
    }

    /**
     * A new builder on each call. It carries this root so the retained component and everything
     * below it share the root's cached singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new builder on each call, tied to this root. The resulting ServiceCImpl has no
     * activity-retained parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Each DAO helper asks DatabaseModule for a DAO on every call and caches nothing itself; only
     * the database underneath is shared. For example, imageCacheDao() runs once each for cases 11,
     * 12 and 15, which makes three module calls against one database.
     */
    private FeedDao feedDao() {
      return DatabaseModule_ProvideFeedDaoFactory.provideFeedDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    /**
     * Called once, as one of the eight DAOs case 15 passes to RoomCacheDataSource.
     */
    private AppStatsCacheDao appStatsCacheDao() {
      return DatabaseModule_ProvideAppStatsCacheDaoFactory.provideAppStatsCacheDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private CommentDao commentDao() {
      return DatabaseModule_ProvideCommentDaoFactory.provideCommentDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private SubscriptionDao subscriptionDao() {
      return DatabaseModule_ProvideSubscriptionDaoFactory.provideSubscriptionDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private UserCacheDao userCacheDao() {
      return DatabaseModule_ProvideUserCacheDaoFactory.provideUserCacheDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    /**
     * Used by case 39 alone, when UserPostLocalDataSource is first built.
     */
    private UserPostDao userPostDao() {
      return DatabaseModule_ProvideUserPostDaoFactory.provideUserPostDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private NotificationCacheDao notificationCacheDao() {
      return DatabaseModule_ProvideNotificationCacheDaoFactory.provideNotificationCacheDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private WidgetCacheDao widgetCacheDao() {
      return DatabaseModule_ProvideWidgetCacheDaoFactory.provideWidgetCacheDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    private SyncMetadataDao syncMetadataDao() {
      return DatabaseModule_ProvideSyncMetadataDaoFactory.provideSyncMetadataDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    /**
     * Three callers: ImageCacheManager (case 11), TelegramStorageService (case 12) and
     * RoomCacheDataSource (case 15).
     */
    private ImageCacheDao imageCacheDao() {
      return DatabaseModule_ProvideImageCacheDaoFactory.provideImageCacheDao((WeldeniaDatabase) provideDatabaseProvider.get());
    }

    /**
     * Used by case 42. It is distinct from the ViewModel-scope method of the same name, but both
     * wrap the same cached FriendsRepositoryImpl.
     */
    private GetInviteCodeUseCase getInviteCodeUseCase() {
      return new GetInviteCodeUseCase((FriendsRepository) friendsRepositoryImplProvider.get());
    }

    /**
     * Builds a new map and a new HiltWorkerFactory on every call. Only injectWeldeniaApplication2 calls it here,
     * once per application injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      // The map holds the provider, not the worker factory itself. Building it calls no get, so
      // DataSyncCoordinator is not created here.
      Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
      // WorkerFactoryModule turns the class-name map into the HiltWorkerFactory that the
      // application receives.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    // worker factories keyed by worker class name
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Collections.singletonMap is immutable and holds exactly one worker. The key must equal
      // DataSyncWorker's fully qualified class name, because a worker requested under any other
      // name finds no entry in this map. A second worker would need a map that can hold more
      // entries.
      return Collections.singletonMap("com.weldenia.data.sync.DataSyncWorker", dataSyncWorker_AssistedFactoryProvider);
    }

    /**
     * Runs three injections in a fixed order. The third one,
     * onlinePresenceCoordinatorProvider.get, starts a chain: case 25 gets case 26, which gets
     * WeldeniaApi (case 2), which gets FakeWeldeniaApi (3) and the OkHttp client (4). The client
     * in turn pulls AuthInterceptor (5), TokenDataStore (6) and the logging interceptor (7). All
     * of them are cached from then on.
     */
    private WeldeniaApplication injectWeldeniaApplication2(WeldeniaApplication instance) {
      // Passes a fresh HiltWorkerFactory. Only the worker map is prepared at this point, and no
      // coordinator or worker is built until a DataSyncWorker is requested.
      WeldeniaApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      // Case 24 has no dependencies, so this get creates nothing beyond the scheduler itself.
      WeldeniaApplication_MembersInjector.injectSyncScheduler(instance, (SyncScheduler) syncSchedulerProvider.get());
      WeldeniaApplication_MembersInjector.injectOnlinePresenceCoordinator(instance, (OnlinePresenceCoordinator) onlinePresenceCoordinatorProvider.get());
      return instance;
    }

    /**
     * One class serves all 52 root ids. The id picks the constructor call, and T exists only for
     * the unchecked cast in get.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * Only stores the component and id. No field of SingletonCImpl is read until get runs, which
       * makes the assignments in the initializers free of side effects.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.weldenia.data.sync.DataSyncWorker_AssistedFactory 
          // Returns a factory object that builds nothing up front. SingleCheck caches the factory,
          // but each create call still makes its own worker.
          return (T) new DataSyncWorker_AssistedFactory() {
            @Override
            public DataSyncWorker create(Context context, WorkerParameters parameters) {
              // Context and WorkerParameters come from the caller for each run. The coordinator is
              // the one cached DataSyncCoordinator, so every worker run shares its state.
              return new DataSyncWorker(context, parameters, (DataSyncCoordinator) singletonCImpl.dataSyncCoordinatorProvider.get());
            }
          };

          case 1: // com.weldenia.data.sync.DataSyncCoordinator 
          // Casts each argument from its raw provider. A provider stored under a wrong id would
          // fail at one of these casts with ClassCastException.
          return (T) new DataSyncCoordinator((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (FeedLocalDataSource) singletonCImpl.feedLocalDataSourceProvider.get(), (RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get(), (PostImageResolver) singletonCImpl.postImageResolverProvider.get(), (WidgetRoomCacheManager) singletonCImpl.widgetRoomCacheManagerProvider.get(), (WidgetConfigStore) singletonCImpl.widgetConfigStoreProvider.get(), (NotificationPushDispatcher) singletonCImpl.notificationPushDispatcherProvider.get(), (FeedAudienceFilter) singletonCImpl.feedAudienceFilterProvider.get());

          case 2: // com.weldenia.data.remote.api.WeldeniaApi 
          // Receives both FakeWeldeniaApi and the main OkHttp client. Which of them backs the
          // returned WeldeniaApi is decided inside NetworkModule, not here.
          return (T) NetworkModule_ProvideWeldeniaApiFactory.provideWeldeniaApi((FakeWeldeniaApi) singletonCImpl.provideFakeWeldeniaApiProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // com.weldenia.data.remote.fake.FakeWeldeniaApi 
          // NetworkModule takes no arguments here. Caching makes cases 2 and 36 see the same
          // FakeWeldeniaApi object.
          return (T) NetworkModule_ProvideFakeWeldeniaApiFactory.provideFakeWeldeniaApi();

          case 4: // OkHttp client 
          // The AuthInterceptor argument pulls in TokenDataStore through case 5, so the first
          // client build also creates the token store.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient((AuthInterceptor) singletonCImpl.authInterceptorProvider.get(), (HttpLoggingInterceptor) singletonCImpl.provideLoggingInterceptorProvider.get());

          case 5: // com.weldenia.core.network.AuthInterceptor 
          // The interceptor keeps the TokenDataStore it receives, which is the same object as the
          // one in the repositories and ViewModels.
          return (T) new AuthInterceptor((TokenDataStore) singletonCImpl.tokenDataStoreProvider.get());

          case 6: // com.weldenia.data.local.TokenDataStore 
          // TokenDataStore is built from the application Context supplied by the module, not from
          // an activity or service Context.
          return (T) new TokenDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // logging interceptor 
          // NetworkModule's logging interceptor takes no dependencies. Case 4 is its one reader.
          return (T) NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 8: // com.weldenia.data.local.FeedLocalDataSource 
          // feedDao() is a fresh DatabaseModule call, while the PostImageResolver is the shared
          // instance from case 10.
          return (T) new FeedLocalDataSource(singletonCImpl.feedDao(), (PostImageResolver) singletonCImpl.postImageResolverProvider.get());

          case 9: // com.weldenia.core.database.WeldeniaDatabase 
          // Dagger caches the result, so the database opens once per root component however many
          // DAOs are requested.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.weldenia.data.storage.PostImageResolver 
          // PostImageResolver's one dependency is ImageCacheManager. Resolving a post image
          // therefore reaches ImageCacheManager and, below it, TelegramStorageService.
          return (T) new PostImageResolver((ImageCacheManager) singletonCImpl.imageCacheManagerProvider.get());

          case 11: // com.weldenia.data.storage.ImageCacheManager 
          // Takes its own ImageCacheDao plus the shared TelegramStorageService. The DAO object may
          // differ from the one TelegramStorageService got, but both come from the same database.
          return (T) new ImageCacheManager(singletonCImpl.imageCacheDao(), (TelegramStorageService) singletonCImpl.telegramStorageServiceProvider.get());

          case 12: // com.weldenia.data.telegram.TelegramStorageService 
          // Both Telegram arguments share the case 14 client. The DAO comes from a separate
          // imageCacheDao() call.
          return (T) new TelegramStorageService((TelegramBotApi) singletonCImpl.provideTelegramBotApiProvider.get(), (OkHttpClient) singletonCImpl.provideTelegramOkHttpClientProvider.get(), singletonCImpl.imageCacheDao());

          case 13: // com.weldenia.data.telegram.TelegramBotApi 
          // Passes the cached Telegram client, so the bot API and TelegramStorageService reuse one
          // connection pool object.
          return (T) TelegramModule_ProvideTelegramBotApiFactory.provideTelegramBotApi((OkHttpClient) singletonCImpl.provideTelegramOkHttpClientProvider.get());

          case 14: // Telegram OkHttp client 
          // Takes no arguments, so this client receives neither the AuthInterceptor nor the
          // logging interceptor passed into case 4. It is a separate OkHttpClient binding from
          // provideOkHttpClientProvider.
          return (T) TelegramModule_ProvideTelegramOkHttpClientFactory.provideTelegramOkHttpClient();

          case 15: // com.weldenia.data.local.RoomCacheDataSource 
          // Makes eight DAO helper calls in a row, one per DAO type. Together they give
          // RoomCacheDataSource access to users, comments, widgets, sync metadata, subscriptions,
          // notifications, app stats and images.
          return (T) new RoomCacheDataSource(singletonCImpl.userCacheDao(), singletonCImpl.commentDao(), singletonCImpl.widgetCacheDao(), singletonCImpl.syncMetadataDao(), singletonCImpl.subscriptionDao(), singletonCImpl.notificationCacheDao(), singletonCImpl.appStatsCacheDao(), singletonCImpl.imageCacheDao());

          case 16: // com.weldenia.data.storage.WidgetRoomCacheManager 
          // Shares RoomCacheDataSource and ImageCacheManager with the other readers of those
          // providers. No separate cache copy is made for widgets.
          return (T) new WidgetRoomCacheManager((RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get(), (ImageCacheManager) singletonCImpl.imageCacheManagerProvider.get());

          case 17: // com.weldenia.widget.WidgetConfigStore 
          // Reads only the application Context. The same instance goes to DataSyncCoordinator and
          // to WidgetsViewModel.
          return (T) new WidgetConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.weldenia.data.notifications.NotificationPushDispatcher 
          // Builds the dispatcher over three Context-backed stores, each cached separately by its
          // own provider.
          return (T) new NotificationPushDispatcher((PushNotificationManager) singletonCImpl.pushNotificationManagerProvider.get(), (ShownNotificationStore) singletonCImpl.shownNotificationStoreProvider.get(), (SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get());

          case 19: // com.weldenia.core.notifications.PushNotificationManager 
          return (T) new PushNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.weldenia.core.notifications.ShownNotificationStore 
          return (T) new ShownNotificationStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.weldenia.data.local.SocialLocalDataSource 
          // Receives the shared Gson from case 22, the same instance case 45 passes to
          // WalkieTalkieStore.
          return (T) new SocialLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Gson) singletonCImpl.provideGsonProvider.get());

          case 22: // Gson 
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 23: // com.weldenia.data.feed.FeedAudienceFilter 
          // Combines the token store with the social cache. DataSyncCoordinator and
          // FeedRepositoryImpl both get this one filter.
          return (T) new FeedAudienceFilter((TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), (SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get());

          case 24: // com.weldenia.data.sync.SyncScheduler 
          return (T) new SyncScheduler();

          case 25: // com.weldenia.data.presence.OnlinePresenceCoordinator 
          // The argument order here is manager, Context, scheduler. The scheduler is the same
          // SyncScheduler the application was given.
          return (T) new OnlinePresenceCoordinator((OnlinePresenceManager) singletonCImpl.onlinePresenceManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SyncScheduler) singletonCImpl.syncSchedulerProvider.get());

          case 26: // com.weldenia.data.presence.OnlinePresenceManager 
          // A get here builds WeldeniaApi, and with it the OkHttp and token chain, if case 2 has
          // not run yet.
          return (T) new OnlinePresenceManager((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get());

          case 27: // com.weldenia.data.repository.WidgetsRepositoryImpl 
          // Reads friendsRepositoryImplProvider inside the case, so building the widgets
          // repository also builds FriendsRepositoryImpl if that has not happened yet.
          return (T) new WidgetsRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get(), (FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());

          case 28: // com.weldenia.data.repository.FriendsRepositoryImpl 
          // Takes five arguments, including the shared OnlinePresenceManager. Presence state the
          // repository uses is therefore the same state the coordinator and FriendsViewModel see.
          return (T) new FriendsRepositoryImpl((SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), (OnlinePresenceManager) singletonCImpl.onlinePresenceManagerProvider.get(), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.weldenia.data.repository.FeedRepositoryImpl 
          // Shares FeedLocalDataSource and RoomCacheDataSource with DataSyncCoordinator, so data
          // the sync writes reaches these same cache objects.
          return (T) new FeedRepositoryImpl((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (FeedLocalDataSource) singletonCImpl.feedLocalDataSourceProvider.get(), (RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get(), (PostImageResolver) singletonCImpl.postImageResolverProvider.get(), (FeedAudienceFilter) singletonCImpl.feedAudienceFilterProvider.get());

          case 30: // com.weldenia.data.storage.WidgetRoomCacheReader 
          // Holds only the RoomCacheDataSource. The public widgetRoomCacheManager() accessor
          // returns this object.
          return (T) new WidgetRoomCacheReader((RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get());

          case 31: // com.weldenia.data.local.SettingsDataStore 
          return (T) new SettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.weldenia.data.contacts.PhoneContactsReader 
          return (T) new PhoneContactsReader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.weldenia.data.local.InvitedContactsStore 
          return (T) new InvitedContactsStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.weldenia.core.utils.PlatformActions 
          return (T) new PlatformActions(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.weldenia.data.repository.NotificationsRepositoryImpl 
          // Shares SocialLocalDataSource with the notification dispatcher of case 18 and with
          // FriendsRepositoryImpl.
          return (T) new NotificationsRepositoryImpl((SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get(), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get());

          case 36: // com.weldenia.data.repository.AuthRepositoryImpl 
          // Has the widest reach of the root bindings: WeldeniaApi and FakeWeldeniaApi, TokenDataStore,
          // both feed and social local sources, RoomCacheDataSource, DeviceTokenRegistrar and
          // TelegramStorageService.
          return (T) new AuthRepositoryImpl((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (FakeWeldeniaApi) singletonCImpl.provideFakeWeldeniaApiProvider.get(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), (SocialLocalDataSource) singletonCImpl.socialLocalDataSourceProvider.get(), (FeedLocalDataSource) singletonCImpl.feedLocalDataSourceProvider.get(), (RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get(), (DeviceTokenRegistrar) singletonCImpl.deviceTokenRegistrarProvider.get(), (TelegramStorageService) singletonCImpl.telegramStorageServiceProvider.get());

          case 37: // com.weldenia.data.notifications.DeviceTokenRegistrar 
          // Built when AuthRepositoryImpl is first requested, because case 36 reads this provider.
          return (T) new DeviceTokenRegistrar(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get());

          case 38: // com.weldenia.data.repository.ProfileRepositoryImpl 
          // Combines the API, the user-post cache, the image resolver and the token store.
          // GetProfileUseCase and GetUserPostsUseCase wrap it.
          return (T) new ProfileRepositoryImpl((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (UserPostLocalDataSource) singletonCImpl.userPostLocalDataSourceProvider.get(), (PostImageResolver) singletonCImpl.postImageResolverProvider.get(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get());

          case 39: // com.weldenia.data.local.UserPostLocalDataSource 
          // userPostDao() is the only DAO this source receives.
          return (T) new UserPostLocalDataSource(singletonCImpl.userPostDao());

          case 40: // com.weldenia.data.repository.UserProfileRepositoryImpl 
          // Takes six arguments: three for images (compressor, Telegram storage, image cache),
          // plus the API, token store and room cache.
          return (T) new UserProfileRepositoryImpl((TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), (ImageCompressor) singletonCImpl.imageCompressorProvider.get(), (TelegramStorageService) singletonCImpl.telegramStorageServiceProvider.get(), (ImageCacheManager) singletonCImpl.imageCacheManagerProvider.get(), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (RoomCacheDataSource) singletonCImpl.roomCacheDataSourceProvider.get());

          case 41: // com.weldenia.core.utils.ImageCompressor 
          return (T) new ImageCompressor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 42: // com.weldenia.data.repository.UploadRepositoryImpl 
          // The sixth argument is a new GetInviteCodeUseCase, not a cached one. It wraps the
          // shared friends repository.
          return (T) new UploadRepositoryImpl((WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (FeedLocalDataSource) singletonCImpl.feedLocalDataSourceProvider.get(), (TelegramStorageService) singletonCImpl.telegramStorageServiceProvider.get(), (WidgetRoomCacheManager) singletonCImpl.widgetRoomCacheManagerProvider.get(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), singletonCImpl.getInviteCodeUseCase());

          case 43: // com.weldenia.core.utils.GalleryPhotoReader 
          return (T) new GalleryPhotoReader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.weldenia.core.utils.GallerySaver 
          return (T) new GallerySaver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // com.weldenia.data.local.WalkieTalkieStore 
          // Receives the shared Context and the shared Gson, like SocialLocalDataSource.
          return (T) new WalkieTalkieStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Gson) singletonCImpl.provideGsonProvider.get());

          case 46: // com.weldenia.core.utils.VoiceRecorder 
          return (T) new VoiceRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.weldenia.core.utils.VoicePlayer 
          return (T) new VoicePlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // com.weldenia.data.repository.VoiceMessageRepository 
          // Built from Context, API and the case 45 store. Shared by WalkieTalkieViewModel and
          // WalkieTalkieService.
          return (T) new VoiceMessageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), (WalkieTalkieStore) singletonCImpl.walkieTalkieStoreProvider.get());

          case 49: // com.weldenia.core.utils.MediaVolumeHelper 
          return (T) new MediaVolumeHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 50: // com.weldenia.core.auth.GoogleSignInManager 
          return (T) new GoogleSignInManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 51: // com.weldenia.widget.WidgetPinHelper 
          return (T) new WidgetPinHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id outside 0 to 51. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Called once per retained activity scope. It needs a SavedStateHandleHolder before build and
  // keeps the root reference it was made with.
  public static final class ActivityRetainedCBuilder implements WeldeniaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until the setter runs, and build rejects it while null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException, before any component is built.
      if (savedStateHandleHolder == null) {
        throw new NullPointerException();
      }
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    /**
     * checkBuilderRequirement throws if the holder was never set. Otherwise the holder is passed
     * to a new ActivityRetainedCImpl.
     */
    @Override
    public WeldeniaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Requires the Service instance before build, and null is refused in the setter.
  public static final class ServiceCBuilder implements WeldeniaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      if (service == null) {
        throw new NullPointerException();
      }
      this.service = service;
      return this;
    }

    /**
     * Each build yields a new ServiceCImpl. All of them share the one root, so service injection
     * sees the same singletons as activities.
     */
    @Override
    public WeldeniaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Sits between the root and the activity and ViewModel components. Each ActivityCImpl and
  // ViewModelCBuilder it creates keeps this instance as its parent.
  public static final class ActivityRetainedCImpl extends WeldeniaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds the ActivityRetainedLifecycle. DoubleCheck keeps one lifecycle per retained component.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    /**
     * Keeps only the root reference. The provider for the lifecycle is set up in initialize.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped through DoubleCheck.provider like the root providers, using case 0 of the nested switching
      // provider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder on each call, but it passes this retained component. Activities built from it
     * share one parent and one lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle object on every call for this component, because of the
     * DoubleCheck wrapper.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves one id, 0. Its references to the root and to this component let it reach parent
     * bindings if cases are added.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 reaches the default branch and throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Both a SavedStateHandle and a ViewModelLifecycle are required. Each one is null-checked in its
  // setter and again in build.
  public static final class ViewModelCBuilder implements WeldeniaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    /**
     * Stored for the check in build. ViewModelCImpl receives it as the fourth constructor
     * argument.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      if (handle == null) {
        throw new NullPointerException();
      }
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      if (viewModelLifecycle == null) {
        throw new NullPointerException();
      }
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    /**
     * The two checks run in order, so a missing handle is reported before a missing lifecycle.
     * Each successful build yields a new ViewModelCImpl with its own providers.
     */
    @Override
    public WeldeniaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Carries all three ancestors into ViewCImpl. The View itself is required and null-checked.
  public static final class ViewCBuilder implements WeldeniaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException();
      }
      this.view = view;
      return this;
    }

    @Override
    public WeldeniaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Like ViewCBuilder, but it also passes the fragment component, so the resulting view component
  // has a fragment parent.
  public static final class ViewWithFragmentCBuilder implements WeldeniaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      if (view == null) {
        throw new NullPointerException();
      }
      this.view = view;
      return this;
    }

    @Override
    public WeldeniaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // The fragment is of type Fragment; null is rejected in the setter.
  public static final class FragmentCBuilder implements WeldeniaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      if (fragment == null) {
        throw new NullPointerException();
      }
      this.fragment = fragment;
      return this;
    }

    /**
     * checkBuilderRequirement throws if fragment was never set. Each build creates a new
     * FragmentCImpl under the same activity.
     */
    @Override
    public WeldeniaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Stores the references to its four ancestors. It declares no bindings, providers or injection
  // methods of its own.
  public static final class ViewWithFragmentCImpl extends WeldeniaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Keeps links to the root, the retained component and the owning activity. Its ViewModel factory
  // and view builders are derived from them.
  public static final class FragmentCImpl extends WeldeniaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's ViewModels use the same key set. A new
      // ViewModelCBuilder is still created on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component on, so views created inside a fragment have all four
      // ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Holds the root, retained and activity links. It defines no bindings.
  public static final class ViewCImpl extends WeldeniaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One per activity, built by ActivityCBuilder. It provides the ViewModel key map, the ViewModel
  // factory and the builders for fragments and views.
  public static final class ActivityCImpl extends WeldeniaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      // Delegates to injectMainActivity2, which sets the SettingsDataStore field.
      injectMainActivity2(activity);
    }

    /**
     * Builds a new map on each call. There are 15 entries, one per ViewModel class, and the keys
     * match those of ViewModelCImpl.getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // keys are class names, resolved to classes by LazyClassKeyMap
      Map keys = DaggerCollections.newLinkedHashMapWithExpectedSize(15);
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_friends_AddFriendsViewModel, AddFriendsViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_friends_ContactsViewModel, ContactsViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_editor_EditorViewModel, EditorViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_feed_FeedViewModel, FeedViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_friends_FriendsViewModel, FriendsViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_auth_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_post_PostDetailViewModel, PostDetailViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_auth_RegisterViewModel, RegisterViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_upload_UploadViewModel, UploadViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_walkie_WalkieTalkieViewModel, WalkieTalkieViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_auth_WelcomeAuthViewModel, WelcomeAuthViewModel_HiltModules.KeyModule.provide());
      keys.put(LazyClassKeyProvider.com_weldenia_presentation_widgets_WidgetsViewModel, WidgetsViewModel_HiltModules.KeyModule.provide());
      // With 15 entries the map is never empty, so the unmodifiable wrapper is always the branch
      // taken.
      Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
      return LazyClassKeyMap.of(map);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder tied to this activity's retained parent. The caller must still
      // supply a SavedStateHandle and a ViewModelLifecycle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Calls getViewModelKeys again and makes a new ViewModelCBuilder, so every call creates a
      // fresh factory object. ViewModels built through it still share the root's repositories.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Sets one field, SettingsDataStore, which is the same cached instance given to the
      // ViewModels and to WalkieTalkieService.
      MainActivity_MembersInjector.injectSettingsDataStore(instance, (SettingsDataStore) singletonCImpl.settingsDataStoreProvider.get());
      return instance;
    }

    /**
     * Holds the string class names used as map keys. A name that does not exactly match its
     * ViewModel class leaves that class without an entry once LazyClassKeyMap resolves the keys.
     */
    public static final class LazyClassKeyProvider {
      /**
       * This and the matching list in ViewModelCImpl.LazyClassKeyProvider hold the same 15
       * strings. A change in one list without the other would make the key map and the provider
       * map disagree.
       */
      static String com_weldenia_presentation_friends_AddFriendsViewModel = "com.weldenia.presentation.friends.AddFriendsViewModel";

      static String com_weldenia_presentation_splash_SplashViewModel = "com.weldenia.presentation.splash.SplashViewModel";

      static String com_weldenia_presentation_walkie_WalkieTalkieViewModel = "com.weldenia.presentation.walkie.WalkieTalkieViewModel";

      static String com_weldenia_presentation_auth_RegisterViewModel = "com.weldenia.presentation.auth.RegisterViewModel";

      static String com_weldenia_presentation_profile_ProfileViewModel = "com.weldenia.presentation.profile.ProfileViewModel";

      static String com_weldenia_presentation_editor_EditorViewModel = "com.weldenia.presentation.editor.EditorViewModel";

      static String com_weldenia_presentation_friends_ContactsViewModel = "com.weldenia.presentation.friends.ContactsViewModel";

      static String com_weldenia_presentation_widgets_WidgetsViewModel = "com.weldenia.presentation.widgets.WidgetsViewModel";

      static String com_weldenia_presentation_feed_FeedViewModel = "com.weldenia.presentation.feed.FeedViewModel";

      static String com_weldenia_presentation_auth_WelcomeAuthViewModel = "com.weldenia.presentation.auth.WelcomeAuthViewModel";

      static String com_weldenia_presentation_upload_UploadViewModel = "com.weldenia.presentation.upload.UploadViewModel";

      static String com_weldenia_presentation_friends_FriendsViewModel = "com.weldenia.presentation.friends.FriendsViewModel";

      static String com_weldenia_presentation_post_PostDetailViewModel = "com.weldenia.presentation.post.PostDetailViewModel";

      static String com_weldenia_presentation_auth_LoginViewModel = "com.weldenia.presentation.auth.LoginViewModel";

      static String com_weldenia_presentation_settings_SettingsViewModel = "com.weldenia.presentation.settings.SettingsViewModel";

      AddFriendsViewModel com_weldenia_presentation_friends_AddFriendsViewModel2;

      ContactsViewModel com_weldenia_presentation_friends_ContactsViewModel2;

      EditorViewModel com_weldenia_presentation_editor_EditorViewModel2;

      FeedViewModel com_weldenia_presentation_feed_FeedViewModel2;

      FriendsViewModel com_weldenia_presentation_friends_FriendsViewModel2;

      LoginViewModel com_weldenia_presentation_auth_LoginViewModel2;

      PostDetailViewModel com_weldenia_presentation_post_PostDetailViewModel2;

      ProfileViewModel com_weldenia_presentation_profile_ProfileViewModel2;

      RegisterViewModel com_weldenia_presentation_auth_RegisterViewModel2;

      SettingsViewModel com_weldenia_presentation_settings_SettingsViewModel2;

      SplashViewModel com_weldenia_presentation_splash_SplashViewModel2;

      UploadViewModel com_weldenia_presentation_upload_UploadViewModel2;

      WalkieTalkieViewModel com_weldenia_presentation_walkie_WalkieTalkieViewModel2;

      WelcomeAuthViewModel com_weldenia_presentation_auth_WelcomeAuthViewModel2;

      WidgetsViewModel com_weldenia_presentation_widgets_WidgetsViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  // One per ViewModelCBuilder.build. It holds 15 unwrapped providers and the SavedStateHandle that
  // PostDetailViewModel and RegisterViewModel receive.
  public static final class ViewModelCImpl extends WeldeniaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read through getSavedStateHandle by cases 6 and 8. Every ViewModel built by this component
     * receives this one handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider addFriendsViewModelProvider;

    private Provider contactsViewModelProvider;

    private Provider editorViewModelProvider;

    private Provider feedViewModelProvider;

    private Provider friendsViewModelProvider;

    private Provider loginViewModelProvider;

    private Provider postDetailViewModelProvider;

    private Provider profileViewModelProvider;

    private Provider registerViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider splashViewModelProvider;

    private Provider uploadViewModelProvider;

    private Provider walkieTalkieViewModelProvider;

    private Provider welcomeAuthViewModelProvider;

    private Provider widgetsViewModelProvider;

    /**
     * Stores the handle before initialize runs. Providers read the handle only inside get, after
     * construction.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only assigns the 15 providers. No ViewModel is built until the factory calls get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Stored without the DoubleCheck wrapping used at the root, and every case constructs with new,
      // so each get yields a fresh ViewModel. Ids 0 to 14 follow alphabetical class order and must
      // match the switch cases below.
      this.addFriendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.contactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.editorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.friendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.postDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.uploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.walkieTalkieViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.welcomeAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.widgetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Builds a new map on each call, but the values are this component's provider fields, so
     * repeated calls return the same providers under new maps.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // keys are class names, resolved to classes by LazyClassKeyMap
      Map providers = DaggerCollections.newLinkedHashMapWithExpectedSize(15);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_friends_AddFriendsViewModel, addFriendsViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_friends_ContactsViewModel, contactsViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_editor_EditorViewModel, editorViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_feed_FeedViewModel, feedViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_friends_FriendsViewModel, friendsViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_auth_LoginViewModel, loginViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_post_PostDetailViewModel, postDetailViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_profile_ProfileViewModel, profileViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_auth_RegisterViewModel, registerViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_settings_SettingsViewModel, settingsViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_splash_SplashViewModel, splashViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_upload_UploadViewModel, uploadViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_walkie_WalkieTalkieViewModel, walkieTalkieViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_auth_WelcomeAuthViewModel, welcomeAuthViewModelProvider);
      providers.put(LazyClassKeyProvider.com_weldenia_presentation_widgets_WidgetsViewModel, widgetsViewModelProvider);
      // With all 15 entries present, the map is always wrapped as unmodifiable.
      Map map = providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
      return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map because no ViewModel here is registered as assisted.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Repeats the same 15 class-name keys used by the activity's key map. Keeping both lists
     * identical keeps the two maps aligned.
     */
    public static final class LazyClassKeyProvider {
      static String com_weldenia_presentation_friends_AddFriendsViewModel = "com.weldenia.presentation.friends.AddFriendsViewModel";

      static String com_weldenia_presentation_splash_SplashViewModel = "com.weldenia.presentation.splash.SplashViewModel";

      static String com_weldenia_presentation_walkie_WalkieTalkieViewModel = "com.weldenia.presentation.walkie.WalkieTalkieViewModel";

      static String com_weldenia_presentation_auth_RegisterViewModel = "com.weldenia.presentation.auth.RegisterViewModel";

      static String com_weldenia_presentation_profile_ProfileViewModel = "com.weldenia.presentation.profile.ProfileViewModel";

      static String com_weldenia_presentation_editor_EditorViewModel = "com.weldenia.presentation.editor.EditorViewModel";

      static String com_weldenia_presentation_friends_ContactsViewModel = "com.weldenia.presentation.friends.ContactsViewModel";

      static String com_weldenia_presentation_widgets_WidgetsViewModel = "com.weldenia.presentation.widgets.WidgetsViewModel";

      static String com_weldenia_presentation_feed_FeedViewModel = "com.weldenia.presentation.feed.FeedViewModel";

      static String com_weldenia_presentation_auth_WelcomeAuthViewModel = "com.weldenia.presentation.auth.WelcomeAuthViewModel";

      static String com_weldenia_presentation_upload_UploadViewModel = "com.weldenia.presentation.upload.UploadViewModel";

      static String com_weldenia_presentation_friends_FriendsViewModel = "com.weldenia.presentation.friends.FriendsViewModel";

      static String com_weldenia_presentation_post_PostDetailViewModel = "com.weldenia.presentation.post.PostDetailViewModel";

      static String com_weldenia_presentation_auth_LoginViewModel = "com.weldenia.presentation.auth.LoginViewModel";

      static String com_weldenia_presentation_settings_SettingsViewModel = "com.weldenia.presentation.settings.SettingsViewModel";

      AddFriendsViewModel com_weldenia_presentation_friends_AddFriendsViewModel2;

      ContactsViewModel com_weldenia_presentation_friends_ContactsViewModel2;

      EditorViewModel com_weldenia_presentation_editor_EditorViewModel2;

      FeedViewModel com_weldenia_presentation_feed_FeedViewModel2;

      FriendsViewModel com_weldenia_presentation_friends_FriendsViewModel2;

      LoginViewModel com_weldenia_presentation_auth_LoginViewModel2;

      PostDetailViewModel com_weldenia_presentation_post_PostDetailViewModel2;

      ProfileViewModel com_weldenia_presentation_profile_ProfileViewModel2;

      RegisterViewModel com_weldenia_presentation_auth_RegisterViewModel2;

      SettingsViewModel com_weldenia_presentation_settings_SettingsViewModel2;

      SplashViewModel com_weldenia_presentation_splash_SplashViewModel2;

      UploadViewModel com_weldenia_presentation_upload_UploadViewModel2;

      WalkieTalkieViewModel com_weldenia_presentation_walkie_WalkieTalkieViewModel2;

      WelcomeAuthViewModel com_weldenia_presentation_auth_WelcomeAuthViewModel2;

      WidgetsViewModel com_weldenia_presentation_widgets_WidgetsViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * Maps ids 0 to 14 to ViewModel constructors. The parent references let cases pull cached root
     * bindings and this component's SavedStateHandle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.weldenia.presentation.friends.AddFriendsViewModel 
          // Eight new use cases are built in one call, and every one wraps the same
          // FriendsRepositoryImpl.
          return (T) new AddFriendsViewModel(getAddFriendByCodeUseCase(), getSendFriendRequestUseCase(), getObserveIncomingRequestsUseCase(), getObserveOutgoingRequestsUseCase(), getRefreshFriendRequestsUseCase(), getAcceptFriendRequestUseCase(), getRejectFriendRequestUseCase(), getCancelOutgoingRequestUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.weldenia.presentation.friends.ContactsViewModel 
          // Uses this class's getInviteCodeUseCase, not SingletonCImpl's. Both wrap the one
          // friends repository.
          return (T) new ContactsViewModel((PhoneContactsReader) singletonCImpl.phoneContactsReaderProvider.get(), (InvitedContactsStore) singletonCImpl.invitedContactsStoreProvider.get(), getInviteCodeUseCase(), (PlatformActions) singletonCImpl.platformActionsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.weldenia.presentation.editor.EditorViewModel 
          // The application Context is the only dependency.
          return (T) new EditorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.weldenia.presentation.feed.FeedViewModel 
          // Takes ten arguments. Five use cases wrap FeedRepositoryImpl, two wrap
          // NotificationsRepositoryImpl, one wraps FriendsRepositoryImpl and one wraps
          // AuthRepositoryImpl.
          return (T) new FeedViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getObserveFeedUseCase(), getRefreshFeedUseCase(), getLoadMoreFeedUseCase(), getLikePostUseCase(), getAddCommentUseCase(), getObserveNotificationsUseCase(), getMarkNotificationsReadUseCase(), getObserveFriendsUseCase(), getCurrentUserUseCase());

          case 4: // com.weldenia.presentation.friends.FriendsViewModel 
          // Receives OnlinePresenceManager directly instead of through a use case. It is the same
          // instance used by the presence coordinator.
          return (T) new FriendsViewModel(getObserveFriendsUseCase(), getInviteCodeUseCase(), getRemoveFriendUseCase(), getPokeFriendUseCase(), (OnlinePresenceManager) singletonCImpl.onlinePresenceManagerProvider.get(), (PlatformActions) singletonCImpl.platformActionsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.weldenia.presentation.auth.LoginViewModel 
          // Has one dependency: a new LoginUseCase over the cached AuthRepositoryImpl.
          return (T) new LoginViewModel(getLoginUseCase());

          case 6: // com.weldenia.presentation.post.PostDetailViewModel 
          // Reads the component's SavedStateHandle through getSavedStateHandle. Two ViewModels
          // from one ViewModelCImpl would see the same handle.
          return (T) new PostDetailViewModel(getSavedStateHandle(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getObserveFeedUseCase(), getLikePostUseCase(), getAddCommentUseCase(), getCommentsUseCase(), getPostUseCase(), getLikesUseCase());

          case 7: // com.weldenia.presentation.profile.ProfileViewModel 
          // Takes eleven arguments. They span the profile, auth, friends and user-profile
          // repositories, plus PlatformActions.
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getProfileUseCase(), getUserPostsUseCase(), getCurrentUserUseCase(), getLogoutUseCase(), getDeleteAccountUseCase(), getInviteCodeUseCase(), getUpdateAvatarUseCase(), getCheckUsernameAvailabilityUseCase(), getUpdateUsernameUseCase(), (PlatformActions) singletonCImpl.platformActionsProvider.get());

          case 8: // com.weldenia.presentation.auth.RegisterViewModel 
          // Combines a new RegisterUseCase, the shared TokenDataStore and this component's
          // SavedStateHandle.
          return (T) new RegisterViewModel(getRegisterUseCase(), (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), getSavedStateHandle());

          case 9: // com.weldenia.presentation.settings.SettingsViewModel 
          // Takes WeldeniaApi directly from the root provider instead of through a repository.
          return (T) new SettingsViewModel((SettingsDataStore) singletonCImpl.settingsDataStoreProvider.get(), (WeldeniaApi) singletonCImpl.provideWeldeniaApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.weldenia.presentation.splash.SplashViewModel 
          // ValidateSessionUseCase is built from the auth repository plus a new GetProfileUseCase
          // and a new LogoutUseCase.
          return (T) new SplashViewModel(getValidateSessionUseCase());

          case 11: // com.weldenia.presentation.upload.UploadViewModel 
          // Mixes five cached root objects with four new use cases. Its ObserveFriendsUseCase and
          // CurrentUserUseCase are separate objects from FeedViewModel's, yet they wrap the same
          // repositories.
          return (T) new UploadViewModel(getUploadImageUseCase(), (ImageCompressor) singletonCImpl.imageCompressorProvider.get(), (GalleryPhotoReader) singletonCImpl.galleryPhotoReaderProvider.get(), (GallerySaver) singletonCImpl.gallerySaverProvider.get(), getObserveFriendsUseCase(), getCurrentUserUseCase(), (SettingsDataStore) singletonCImpl.settingsDataStoreProvider.get(), getRefreshFeedUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.weldenia.presentation.walkie.WalkieTalkieViewModel 
          // Uses FriendsRepository directly along with seven other cached root objects and the
          // Context. It is built with no use cases.
          return (T) new WalkieTalkieViewModel((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get(), (WalkieTalkieStore) singletonCImpl.walkieTalkieStoreProvider.get(), (SettingsDataStore) singletonCImpl.settingsDataStoreProvider.get(), (VoiceRecorder) singletonCImpl.voiceRecorderProvider.get(), (VoicePlayer) singletonCImpl.voicePlayerProvider.get(), (VoiceMessageRepository) singletonCImpl.voiceMessageRepositoryProvider.get(), (MediaVolumeHelper) singletonCImpl.mediaVolumeHelperProvider.get(), (PlatformActions) singletonCImpl.platformActionsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.weldenia.presentation.auth.WelcomeAuthViewModel 
          // Reads GoogleSignInManager (case 50) and TokenDataStore from the root. The three use
          // cases are new objects over the auth and user-profile repositories.
          return (T) new WelcomeAuthViewModel((TokenDataStore) singletonCImpl.tokenDataStoreProvider.get(), (GoogleSignInManager) singletonCImpl.googleSignInManagerProvider.get(), getLoginWithGoogleUseCase(), getUpdateUsernameUseCase(), getLogoutUseCase());

          case 14: // com.weldenia.presentation.widgets.WidgetsViewModel 
          // Takes ten arguments. Three are cached widget-related root objects, WidgetConfigStore,
          // WidgetPinHelper and WidgetRoomCacheManager, alongside the Context and the feed,
          // friends and widget use cases.
          return (T) new WidgetsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), getObserveWidgetsUseCase(), getObserveFriendsUseCase(), getObserveFeedUseCase(), getRefreshFeedUseCase(), getMarkWidgetInstalledByTypeUseCase(), getSyncHomescreenWidgetStatusUseCase(), (WidgetConfigStore) singletonCImpl.widgetConfigStoreProvider.get(), (WidgetPinHelper) singletonCImpl.widgetPinHelperProvider.get(), (WidgetRoomCacheManager) singletonCImpl.widgetRoomCacheManagerProvider.get());

          // Only ids 0 to 14 are assigned in initialize, so this is reached only through a
          // mismatched id.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Each helper below returns a new use case over a cached repository. Several ViewModels can
       * hold different use case objects backed by one repository.
       */
      private AcceptFriendRequestUseCase getAcceptFriendRequestUseCase() {
        return new AcceptFriendRequestUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private AddCommentUseCase getAddCommentUseCase() {
        return new AddCommentUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private AddFriendByCodeUseCase getAddFriendByCodeUseCase() {
        return new AddFriendByCodeUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private CancelOutgoingRequestUseCase getCancelOutgoingRequestUseCase() {
        return new CancelOutgoingRequestUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private CheckUsernameAvailabilityUseCase getCheckUsernameAvailabilityUseCase() {
        return new CheckUsernameAvailabilityUseCase((UserProfileRepository) singletonCImpl.userProfileRepositoryImplProvider.get());
      }

      private DeleteAccountUseCase getDeleteAccountUseCase() {
        return new DeleteAccountUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      private GetCommentsUseCase getCommentsUseCase() {
        return new GetCommentsUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      /**
       * Called by cases 3, 7 and 11, and each call gets its own GetCurrentUserUseCase over
       * AuthRepositoryImpl.
       */
      private GetCurrentUserUseCase getCurrentUserUseCase() {
        return new GetCurrentUserUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      /**
       * Called by cases 1, 4 and 7. This mirrors SingletonCImpl.getInviteCodeUseCase and wraps the
       * same friends repository.
       */
      private GetInviteCodeUseCase getInviteCodeUseCase() {
        return new GetInviteCodeUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private GetLikesUseCase getLikesUseCase() {
        return new GetLikesUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private GetPostUseCase getPostUseCase() {
        return new GetPostUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private GetProfileUseCase getProfileUseCase() {
        return new GetProfileUseCase((ProfileRepository) singletonCImpl.profileRepositoryImplProvider.get());
      }

      private GetUserPostsUseCase getUserPostsUseCase() {
        return new GetUserPostsUseCase((ProfileRepository) singletonCImpl.profileRepositoryImplProvider.get());
      }

      private LikePostUseCase getLikePostUseCase() {
        return new LikePostUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private LoadMoreFeedUseCase getLoadMoreFeedUseCase() {
        return new LoadMoreFeedUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private LoginUseCase getLoginUseCase() {
        return new LoginUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      private LoginWithGoogleUseCase getLoginWithGoogleUseCase() {
        return new LoginWithGoogleUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      private LogoutUseCase getLogoutUseCase() {
        return new LogoutUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      private MarkNotificationsReadUseCase getMarkNotificationsReadUseCase() {
        return new MarkNotificationsReadUseCase((NotificationsRepository) singletonCImpl.notificationsRepositoryImplProvider.get());
      }

      private MarkWidgetInstalledByTypeUseCase getMarkWidgetInstalledByTypeUseCase() {
        return new MarkWidgetInstalledByTypeUseCase((WidgetsRepository) singletonCImpl.widgetsRepositoryImplProvider.get());
      }

      private ObserveFeedUseCase getObserveFeedUseCase() {
        return new ObserveFeedUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      /**
       * Used by four ViewModels, cases 3, 4, 11 and 14. Each gets a new instance.
       */
      private ObserveFriendsUseCase getObserveFriendsUseCase() {
        return new ObserveFriendsUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private ObserveIncomingRequestsUseCase getObserveIncomingRequestsUseCase() {
        return new ObserveIncomingRequestsUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private ObserveNotificationsUseCase getObserveNotificationsUseCase() {
        return new ObserveNotificationsUseCase((NotificationsRepository) singletonCImpl.notificationsRepositoryImplProvider.get());
      }

      private ObserveOutgoingRequestsUseCase getObserveOutgoingRequestsUseCase() {
        return new ObserveOutgoingRequestsUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private ObserveWidgetsUseCase getObserveWidgetsUseCase() {
        return new ObserveWidgetsUseCase((WidgetsRepository) singletonCImpl.widgetsRepositoryImplProvider.get());
      }

      private PokeFriendUseCase getPokeFriendUseCase() {
        return new PokeFriendUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      /**
       * Used by cases 3, 11 and 14. All of them refresh through the same FeedRepositoryImpl.
       */
      private RefreshFeedUseCase getRefreshFeedUseCase() {
        return new RefreshFeedUseCase((FeedRepository) singletonCImpl.feedRepositoryImplProvider.get());
      }

      private RefreshFriendRequestsUseCase getRefreshFriendRequestsUseCase() {
        return new RefreshFriendRequestsUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private RegisterUseCase getRegisterUseCase() {
        return new RegisterUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get());
      }

      private RejectFriendRequestUseCase getRejectFriendRequestUseCase() {
        return new RejectFriendRequestUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private RemoveFriendUseCase getRemoveFriendUseCase() {
        return new RemoveFriendUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private SavedStateHandle getSavedStateHandle() {
        // Returns the handle stored when this ViewModelCImpl was built, not a copy.
        return viewModelCImpl.savedStateHandle;
      }

      private SendFriendRequestUseCase getSendFriendRequestUseCase() {
        return new SendFriendRequestUseCase((FriendsRepository) singletonCImpl.friendsRepositoryImplProvider.get());
      }

      private SyncHomescreenWidgetStatusUseCase getSyncHomescreenWidgetStatusUseCase() {
        return new SyncHomescreenWidgetStatusUseCase((WidgetsRepository) singletonCImpl.widgetsRepositoryImplProvider.get());
      }

      private UpdateAvatarUseCase getUpdateAvatarUseCase() {
        return new UpdateAvatarUseCase((UserProfileRepository) singletonCImpl.userProfileRepositoryImplProvider.get());
      }

      private UpdateUsernameUseCase getUpdateUsernameUseCase() {
        return new UpdateUsernameUseCase((UserProfileRepository) singletonCImpl.userProfileRepositoryImplProvider.get());
      }

      private UploadImageUseCase getUploadImageUseCase() {
        return new UploadImageUseCase((UploadRepository) singletonCImpl.uploadRepositoryImplProvider.get());
      }

      private ValidateSessionUseCase getValidateSessionUseCase() {
        // Builds two further use cases inline, so a single call creates three objects over two
        // cached repositories.
        return new ValidateSessionUseCase((AuthRepository) singletonCImpl.authRepositoryImplProvider.get(), getProfileUseCase(), getLogoutUseCase());
      }
    }
  }

  // Requires the Activity before build. Each build yields a new ActivityCImpl under the same
  // retained component.
  public static final class ActivityCBuilder implements WeldeniaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
      return this;
    }

    @Override
    public WeldeniaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // checkBuilderRequirement ran first, so activity is non-null here.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Keeps only the root reference. Service injection reads root bindings directly, with no
  // activity or ViewModel scope in between.
  public static final class ServiceCImpl extends WeldeniaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Stores the root. Service injection later uses only the cached root providers.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * VoiceMessageRepository's case (48) reads the WeldeniaApi and WalkieTalkieStore providers.
     * TokenDataStore and SettingsDataStore come from the same root fields that activities and
     * ViewModels use.
     */
    private WalkieTalkieService injectWalkieTalkieService2(WalkieTalkieService instance) {
      // This get runs first. If WeldeniaApi was not yet built, case 48 pulls case 2, then case 4,
      // then case 5, which calls TokenDataStore, so the token store is already cached by the next
      // line.
      WalkieTalkieService_MembersInjector.injectVoiceMessageRepository(instance, (VoiceMessageRepository) singletonCImpl.voiceMessageRepositoryProvider.get());
      WalkieTalkieService_MembersInjector.injectTokenDataStore(instance, (TokenDataStore) singletonCImpl.tokenDataStoreProvider.get());
      WalkieTalkieService_MembersInjector.injectSettingsDataStore(instance, (SettingsDataStore) singletonCImpl.settingsDataStoreProvider.get());
      return instance;
    }

    @Override
    public void injectWalkieTalkieService(WalkieTalkieService service) {
      // Delegates to injectWalkieTalkieService2, which sets three fields in place.
      injectWalkieTalkieService2(service);
    }
  }
}
