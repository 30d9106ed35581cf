/*
 * Constructs FriendsRepositoryImpl from the social local data source, the token store, the online
 * presence manager, the remote API and an Android Context. The providers are captured as they are
 * and resolved in get(). get() casts each result and forwards the five values to newInstance, the
 * single caller of the repository constructor.
 */
package com.weldenia.data.repository;

import android.content.Context;

import com.weldenia.data.local.SocialLocalDataSource;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.presence.OnlinePresenceManager;
import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepositoryImpl_Factory implements Factory {
  private final Provider socialLocalDataSourceProvider;

  private final Provider tokenDataStoreProvider;

  private final Provider onlinePresenceManagerProvider;

  private final Provider apiProvider;

  private final Provider contextProvider;

  /**
   * The order starts with the local data source and puts the API fourth, unlike the repository
   * factories here that lead with the API; create() and newInstance use this same order, and
   * arguments must follow it.
   */
  public FriendsRepositoryImpl_Factory(Provider socialLocalDataSourceProvider,
      Provider tokenDataStoreProvider,
      Provider onlinePresenceManagerProvider, Provider apiProvider,
      Provider contextProvider) {
    this.socialLocalDataSourceProvider = socialLocalDataSourceProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
    this.onlinePresenceManagerProvider = onlinePresenceManagerProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FriendsRepositoryImpl get() {
    // The five providers are called left to right; a failure in any of them stops construction
    // before the repository exists.
    return newInstance((SocialLocalDataSource) socialLocalDataSourceProvider.get(), (TokenDataStore) tokenDataStoreProvider.get(), (OnlinePresenceManager) onlinePresenceManagerProvider.get(), (WeldeniaApi) apiProvider.get(), (Context) contextProvider.get());
  }

  public static FriendsRepositoryImpl_Factory create(
      Provider socialLocalDataSourceProvider,
      Provider tokenDataStoreProvider,
      Provider onlinePresenceManagerProvider, Provider apiProvider,
      Provider contextProvider) {
    return new FriendsRepositoryImpl_Factory(socialLocalDataSourceProvider, tokenDataStoreProvider, onlinePresenceManagerProvider, apiProvider, contextProvider);
  }

  public static FriendsRepositoryImpl newInstance(SocialLocalDataSource socialLocalDataSource,
      TokenDataStore tokenDataStore, OnlinePresenceManager onlinePresenceManager, WeldeniaApi api,
      Context context) {
    return new FriendsRepositoryImpl(socialLocalDataSource, tokenDataStore, onlinePresenceManager, api, context);
  }
}
