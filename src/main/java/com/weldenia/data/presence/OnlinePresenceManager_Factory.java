package com.weldenia.data.presence;

import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import m4.d_2;

import n4.a_2;

public final class OnlinePresenceManager_Factory implements d_2 {
  private final a_2 apiProvider;

  private final a_2 tokenDataStoreProvider;

  public OnlinePresenceManager_Factory(a_2 apiProvider,
      a_2 tokenDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
  }

  @Override
  public OnlinePresenceManager get() {
    // Nothing is cached here: each get() asks both sources again and constructs a fresh
    // OnlinePresenceManager, api before token store.
    return newInstance((WeldeniaApi) apiProvider.get(), (TokenDataStore) tokenDataStoreProvider.get());
  }

  public static OnlinePresenceManager_Factory create(a_2 apiProvider,
      a_2 tokenDataStoreProvider) {
    return new OnlinePresenceManager_Factory(apiProvider, tokenDataStoreProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers.
   */
  public static OnlinePresenceManager newInstance(WeldeniaApi api, TokenDataStore tokenDataStore) {
    return new OnlinePresenceManager(api, tokenDataStore);
  }
}
