/*
 * Produces OnlinePresenceCoordinator instances from an OnlinePresenceManager, an Android Context
 * and a SyncScheduler. The fields hold providers only, and get() resolves all three. newInstance
 * is the shared path that invokes the constructor, so callers that already hold the dependencies
 * can skip the providers.
 */
package com.weldenia.data.presence;

import android.content.Context;

import com.weldenia.data.sync.SyncScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePresenceCoordinator_Factory implements Factory {
  private final Provider onlinePresenceManagerProvider;

  private final Provider contextProvider;

  private final Provider syncSchedulerProvider;

  public OnlinePresenceCoordinator_Factory(
      Provider onlinePresenceManagerProvider,
      Provider contextProvider, Provider syncSchedulerProvider) {
    this.onlinePresenceManagerProvider = onlinePresenceManagerProvider;
    this.contextProvider = contextProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  @Override
  public OnlinePresenceCoordinator get() {
    // The context and scheduler are fetched after the presence manager; each call returns a new
    // coordinator, while whether the dependencies themselves are shared depends on the providers
    // passed to create().
    return newInstance((OnlinePresenceManager) onlinePresenceManagerProvider.get(), (Context) contextProvider.get(), (SyncScheduler) syncSchedulerProvider.get());
  }

  public static OnlinePresenceCoordinator_Factory create(
      Provider onlinePresenceManagerProvider,
      Provider contextProvider, Provider syncSchedulerProvider) {
    return new OnlinePresenceCoordinator_Factory(onlinePresenceManagerProvider, contextProvider, syncSchedulerProvider);
  }

  public static OnlinePresenceCoordinator newInstance(OnlinePresenceManager onlinePresenceManager,
      Context context, SyncScheduler syncScheduler) {
    return new OnlinePresenceCoordinator(onlinePresenceManager, context, syncScheduler);
  }
}
