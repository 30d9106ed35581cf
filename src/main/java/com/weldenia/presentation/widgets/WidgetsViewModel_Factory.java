/*
 * Builds WidgetsViewModel instances for the dagger Factory contract from ten Providers captured at
 * construction. get() pulls one value from each provider, casts it, and passes all ten to
 * newInstance, which calls the view model constructor in the same fixed order. create is a static
 * equivalent of the constructor, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.weldenia.presentation.widgets;

import android.content.Context;

import com.weldenia.data.storage.WidgetRoomCacheManager;
import com.weldenia.domain.usecase.feed.ObserveFeedUseCase;
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase;
import com.weldenia.domain.usecase.social.MarkWidgetInstalledByTypeUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.social.ObserveWidgetsUseCase;
import com.weldenia.domain.usecase.social.SyncHomescreenWidgetStatusUseCase;
import com.weldenia.widget.WidgetConfigStore;
import com.weldenia.widget.WidgetPinHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetsViewModel_Factory implements Factory {
  private final Provider appContextProvider;

  private final Provider observeWidgetsUseCaseProvider;

  private final Provider observeFriendsUseCaseProvider;

  private final Provider observeFeedUseCaseProvider;

  private final Provider refreshFeedUseCaseProvider;

  private final Provider markWidgetInstalledByTypeUseCaseProvider;

  private final Provider syncHomescreenWidgetStatusUseCaseProvider;

  private final Provider widgetConfigStoreProvider;

  private final Provider widgetPinHelperProvider;

  private final Provider widgetRoomCacheManagerProvider;

  /**
   * Stores the providers without calling any of them, so resolving the dependencies, and any
   * failure in doing so, is deferred to get().
   */
  public WidgetsViewModel_Factory(Provider appContextProvider,
      Provider observeWidgetsUseCaseProvider,
      Provider observeFriendsUseCaseProvider,
      Provider observeFeedUseCaseProvider,
      Provider refreshFeedUseCaseProvider,
      Provider markWidgetInstalledByTypeUseCaseProvider,
      Provider syncHomescreenWidgetStatusUseCaseProvider,
      Provider widgetConfigStoreProvider,
      Provider widgetPinHelperProvider,
      Provider widgetRoomCacheManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.observeWidgetsUseCaseProvider = observeWidgetsUseCaseProvider;
    this.observeFriendsUseCaseProvider = observeFriendsUseCaseProvider;
    this.observeFeedUseCaseProvider = observeFeedUseCaseProvider;
    this.refreshFeedUseCaseProvider = refreshFeedUseCaseProvider;
    this.markWidgetInstalledByTypeUseCaseProvider = markWidgetInstalledByTypeUseCaseProvider;
    this.syncHomescreenWidgetStatusUseCaseProvider = syncHomescreenWidgetStatusUseCaseProvider;
    this.widgetConfigStoreProvider = widgetConfigStoreProvider;
    this.widgetPinHelperProvider = widgetPinHelperProvider;
    this.widgetRoomCacheManagerProvider = widgetRoomCacheManagerProvider;
  }

  @Override
  public WidgetsViewModel get() {
    // Each call resolves all ten providers anew and builds a new view model: calling get() twice
    // yields two WidgetsViewModel objects. The use cases, stores and helpers inside them are
    // shared only if their providers return the same instance. The casts are unchecked against the
    // raw Provider type, so a provider bound to the wrong type throws ClassCastException here, not
    // at construction.
    return newInstance((Context) appContextProvider.get(), (ObserveWidgetsUseCase) observeWidgetsUseCaseProvider.get(), (ObserveFriendsUseCase) observeFriendsUseCaseProvider.get(), (ObserveFeedUseCase) observeFeedUseCaseProvider.get(), (RefreshFeedUseCase) refreshFeedUseCaseProvider.get(), (MarkWidgetInstalledByTypeUseCase) markWidgetInstalledByTypeUseCaseProvider.get(), (SyncHomescreenWidgetStatusUseCase) syncHomescreenWidgetStatusUseCaseProvider.get(), (WidgetConfigStore) widgetConfigStoreProvider.get(), (WidgetPinHelper) widgetPinHelperProvider.get(), (WidgetRoomCacheManager) widgetRoomCacheManagerProvider.get());
  }

  /**
   * Mirrors the constructor. Because all ten parameters are raw Providers, swapping two of them
   * still compiles and fails only when get() casts the results.
   */
  public static WidgetsViewModel_Factory create(Provider appContextProvider,
      Provider observeWidgetsUseCaseProvider,
      Provider observeFriendsUseCaseProvider,
      Provider observeFeedUseCaseProvider,
      Provider refreshFeedUseCaseProvider,
      Provider markWidgetInstalledByTypeUseCaseProvider,
      Provider syncHomescreenWidgetStatusUseCaseProvider,
      Provider widgetConfigStoreProvider,
      Provider widgetPinHelperProvider,
      Provider widgetRoomCacheManagerProvider) {
    return new WidgetsViewModel_Factory(appContextProvider, observeWidgetsUseCaseProvider, observeFriendsUseCaseProvider, observeFeedUseCaseProvider, refreshFeedUseCaseProvider, markWidgetInstalledByTypeUseCaseProvider, syncHomescreenWidgetStatusUseCaseProvider, widgetConfigStoreProvider, widgetPinHelperProvider, widgetRoomCacheManagerProvider);
  }

  /**
   * Bypasses the providers so callers can pass ready instances. The argument order follows the
   * view model constructor exactly.
   */
  public static WidgetsViewModel newInstance(Context appContext,
      ObserveWidgetsUseCase observeWidgetsUseCase, ObserveFriendsUseCase observeFriendsUseCase,
      ObserveFeedUseCase observeFeedUseCase, RefreshFeedUseCase refreshFeedUseCase,
      MarkWidgetInstalledByTypeUseCase markWidgetInstalledByTypeUseCase,
      SyncHomescreenWidgetStatusUseCase syncHomescreenWidgetStatusUseCase,
      WidgetConfigStore widgetConfigStore, WidgetPinHelper widgetPinHelper,
      WidgetRoomCacheManager widgetRoomCacheManager) {
    // The dependencies reach the constructor in the order they arrive here: context, then the
    // three observe use cases, refresh, mark-installed and sync, then config store, pin helper and
    // room cache manager.
    return new WidgetsViewModel(appContext, observeWidgetsUseCase, observeFriendsUseCase, observeFeedUseCase, refreshFeedUseCase, markWidgetInstalledByTypeUseCase, syncHomescreenWidgetStatusUseCase, widgetConfigStore, widgetPinHelper, widgetRoomCacheManager);
  }
}
