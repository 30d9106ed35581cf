/*
 * Creates OnlinePresenceManager objects from a WeldeniaApi and a TokenDataStore. Both are stored
 * as providers and resolved only in get(), which casts them and forwards them to newInstance;
 * create() simply calls the constructor.
 */
package com.weldenia.data.presence;

import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePresenceManager_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider tokenDataStoreProvider;

  public OnlinePresenceManager_Factory(Provider apiProvider,
      Provider tokenDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
  }

  @Override
  public OnlinePresenceManager get() {
    // A fresh manager is built on every call; this factory caches nothing.
    return newInstance((WeldeniaApi) apiProvider.get(), (TokenDataStore) tokenDataStoreProvider.get());
  }

  public static OnlinePresenceManager_Factory create(Provider apiProvider,
      Provider tokenDataStoreProvider) {
    return new OnlinePresenceManager_Factory(apiProvider, tokenDataStoreProvider);
  }

  public static OnlinePresenceManager newInstance(WeldeniaApi api, TokenDataStore tokenDataStore) {
    return new OnlinePresenceManager(api, tokenDataStore);
  }
}
