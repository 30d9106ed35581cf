package com.weldenia.data.presence;

import android.content.Context;

import com.weldenia.data.sync.SyncScheduler;

import m4.d_2;

import n4.a_2;

public final class OnlinePresenceCoordinator_Factory implements d_2 {
  private final a_2 onlinePresenceManagerProvider;

  private final a_2 contextProvider;

  private final a_2 syncSchedulerProvider;

  /**
   * All three parameters share one type, so swapping two still compiles. The mistake only shows up
   * as ClassCastException when get() casts.
   */
  public OnlinePresenceCoordinator_Factory(
      a_2 onlinePresenceManagerProvider,
      a_2 contextProvider, a_2 syncSchedulerProvider) {
    this.onlinePresenceManagerProvider = onlinePresenceManagerProvider;
    this.contextProvider = contextProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  @Override
  public OnlinePresenceCoordinator get() {
    // Builds a new coordinator per call, querying the manager source first, then context, then the
    // scheduler.
    return newInstance((OnlinePresenceManager) onlinePresenceManagerProvider.get(), (Context) contextProvider.get(), (SyncScheduler) syncSchedulerProvider.get());
  }

  public static OnlinePresenceCoordinator_Factory create(
      a_2 onlinePresenceManagerProvider,
      a_2 contextProvider, a_2 syncSchedulerProvider) {
    return new OnlinePresenceCoordinator_Factory(onlinePresenceManagerProvider, contextProvider, syncSchedulerProvider);
  }

  public static OnlinePresenceCoordinator newInstance(OnlinePresenceManager onlinePresenceManager,
      Context context, SyncScheduler syncScheduler) {
    return new OnlinePresenceCoordinator(onlinePresenceManager, context, syncScheduler);
  }
}
