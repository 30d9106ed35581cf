/*
 * Dagger factory for ShownNotificationStore: the constructor only keeps the Context provider, and
 * every get() resolves it and builds a new store through newInstance. create is the static way to
 * wrap a provider in this factory.
 */
package com.weldenia.core.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShownNotificationStore_Factory implements Factory<ShownNotificationStore> {
  private final Provider<Context> contextProvider;

  public ShownNotificationStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShownNotificationStore get() {
    return newInstance(contextProvider.get());
  }

  public static ShownNotificationStore_Factory create(Provider<Context> contextProvider) {
    return new ShownNotificationStore_Factory(contextProvider);
  }

  public static ShownNotificationStore newInstance(Context context) {
    return new ShownNotificationStore(context);
  }
}
