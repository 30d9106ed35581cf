package com.weldenia.data.notifications;

import com.weldenia.core.notifications.PushNotificationManager;
import com.weldenia.core.notifications.ShownNotificationStore;
import com.weldenia.data.local.SocialLocalDataSource;

import m4.d_2;

import n4.a_2;

/**
 * Holds the three dependency sources unresolved. Nothing is fetched until get(), so a null field
 * only fails there, with NullPointerException.
 */
public final class NotificationPushDispatcher_Factory implements d_2 {
  private final a_2 pushNotificationManagerProvider;

  private final a_2 shownNotificationStoreProvider;

  private final a_2 socialLocalDataSourceProvider;

  public NotificationPushDispatcher_Factory(
      a_2 pushNotificationManagerProvider,
      a_2 shownNotificationStoreProvider,
      a_2 socialLocalDataSourceProvider) {
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.shownNotificationStoreProvider = shownNotificationStoreProvider;
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
  }

  @Override
  public NotificationPushDispatcher get() {
    // Arguments are evaluated left to right, so the sources are queried in constructor order. Each
    // call yields a new dispatcher.
    return newInstance((PushNotificationManager) pushNotificationManagerProvider.get(), (ShownNotificationStore) shownNotificationStoreProvider.get(), (SocialLocalDataSource) socialLocalDataSourceProvider.get());
  }

  public static NotificationPushDispatcher_Factory create(
      a_2 pushNotificationManagerProvider,
      a_2 shownNotificationStoreProvider,
      a_2 socialLocalDataSourceProvider) {
    return new NotificationPushDispatcher_Factory(pushNotificationManagerProvider, shownNotificationStoreProvider, socialLocalDataSourceProvider);
  }

  public static NotificationPushDispatcher newInstance(PushNotificationManager pushNotificationManager,
      ShownNotificationStore shownNotificationStore, SocialLocalDataSource socialLocalDataSource) {
    return new NotificationPushDispatcher(pushNotificationManager, shownNotificationStore, socialLocalDataSource);
  }
}
