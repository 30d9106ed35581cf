/*
 * Dagger factory producing PushNotificationManager instances from a Context supplied by a
 * Provider. get() looks the Context up on each call and hands it to newInstance, which is also the
 * way in when a Context is already at hand.
 */
package com.weldenia.core.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  private final Provider<Context> contextProvider;

  public PushNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static PushNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationManager_Factory(contextProvider);
  }

  public static PushNotificationManager newInstance(Context context) {
    return new PushNotificationManager(context);
  }
}
