/*
 * Supplies NotificationPushDispatcher instances wired to a push notification manager, a
 * shown-notification store and a social local data source. The three providers are kept as raw
 * Provider fields and are not called when the factory is built, so resolving the dependencies
 * waits until get(). get() resolves them, casts each to its expected type and hands them to
 * newInstance, which calls the constructor.
 */
package com.weldenia.data.notifications;

import com.weldenia.core.notifications.PushNotificationManager;
import com.weldenia.core.notifications.ShownNotificationStore;
import com.weldenia.data.local.SocialLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPushDispatcher_Factory implements Factory {
  private final Provider pushNotificationManagerProvider;

  private final Provider shownNotificationStoreProvider;

  private final Provider socialLocalDataSourceProvider;

  public NotificationPushDispatcher_Factory(
      Provider pushNotificationManagerProvider,
      Provider shownNotificationStoreProvider,
      Provider socialLocalDataSourceProvider) {
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.shownNotificationStoreProvider = shownNotificationStoreProvider;
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
  }

  @Override
  public NotificationPushDispatcher get() {
    // Providers are invoked in argument order: manager, store, then data source; a provider
    // yielding a value of another type throws ClassCastException before any dispatcher exists.
    return newInstance((PushNotificationManager) pushNotificationManagerProvider.get(), (ShownNotificationStore) shownNotificationStoreProvider.get(), (SocialLocalDataSource) socialLocalDataSourceProvider.get());
  }

  public static NotificationPushDispatcher_Factory create(
      Provider pushNotificationManagerProvider,
      Provider shownNotificationStoreProvider,
      Provider socialLocalDataSourceProvider) {
    return new NotificationPushDispatcher_Factory(pushNotificationManagerProvider, shownNotificationStoreProvider, socialLocalDataSourceProvider);
  }

  public static NotificationPushDispatcher newInstance(PushNotificationManager pushNotificationManager,
      ShownNotificationStore shownNotificationStore, SocialLocalDataSource socialLocalDataSource) {
    return new NotificationPushDispatcher(pushNotificationManager, shownNotificationStore, socialLocalDataSource);
  }
}
