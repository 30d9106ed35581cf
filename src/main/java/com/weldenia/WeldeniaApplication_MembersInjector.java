/*
 * Injects three fields of the application object: the worker factory, the sync scheduler and the
 * online presence coordinator. When injectMembers runs, it pulls each value from its Provider. The
 * providers are raw, so each get() result is cast to the field's type, and a provider returning
 * another type fails with ClassCastException. The static inject methods each assign one field and
 * can be called without an injector instance.
 */
package com.weldenia;

import com.weldenia.data.presence.OnlinePresenceCoordinator;
import com.weldenia.data.sync.SyncScheduler;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * These warnings are suppressed because of the raw Provider fields and the unchecked casts below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeldeniaApplication_MembersInjector implements MembersInjector<WeldeniaApplication> {
  private final Provider workerFactoryProvider;

  private final Provider syncSchedulerProvider;

  private final Provider onlinePresenceCoordinatorProvider;

  public WeldeniaApplication_MembersInjector(Provider workerFactoryProvider,
      Provider syncSchedulerProvider,
      Provider onlinePresenceCoordinatorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.onlinePresenceCoordinatorProvider = onlinePresenceCoordinatorProvider;
  }

  public static MembersInjector<WeldeniaApplication> create(
      Provider workerFactoryProvider, Provider syncSchedulerProvider,
      Provider onlinePresenceCoordinatorProvider) {
    return new WeldeniaApplication_MembersInjector(workerFactoryProvider, syncSchedulerProvider, onlinePresenceCoordinatorProvider);
  }

  @Override
  public void injectMembers(WeldeniaApplication instance) {
    // Fields are set in this fixed order, and each provider is queried once per injectMembers
    // call. Whether an instance is new or shared depends entirely on what that provider returns.
    injectWorkerFactory(instance, (HiltWorkerFactory) workerFactoryProvider.get());
    injectSyncScheduler(instance, (SyncScheduler) syncSchedulerProvider.get());
    injectOnlinePresenceCoordinator(instance, (OnlinePresenceCoordinator) onlinePresenceCoordinatorProvider.get());
  }

  public static void injectWorkerFactory(WeldeniaApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectSyncScheduler(WeldeniaApplication instance, SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectOnlinePresenceCoordinator(WeldeniaApplication instance,
      OnlinePresenceCoordinator onlinePresenceCoordinator) {
    instance.onlinePresenceCoordinator = onlinePresenceCoordinator;
  }
}
