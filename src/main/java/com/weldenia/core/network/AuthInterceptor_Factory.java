/*
 * Dagger factory that builds an AuthInterceptor around a TokenDataStore obtained through a
 * Provider. get() resolves that provider and passes the store to newInstance, which callers
 * holding a store can also use directly.
 */
package com.weldenia.core.network;

import com.weldenia.data.local.TokenDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<TokenDataStore> tokenDataStoreProvider;

  public AuthInterceptor_Factory(Provider<TokenDataStore> tokenDataStoreProvider) {
    this.tokenDataStoreProvider = tokenDataStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider is asked on every call and a new interceptor is built each time, so any reuse
    // of the store comes from the provider's scoping, not from this factory.
    return newInstance(tokenDataStoreProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenDataStore> tokenDataStoreProvider) {
    return new AuthInterceptor_Factory(tokenDataStoreProvider);
  }

  public static AuthInterceptor newInstance(TokenDataStore tokenDataStore) {
    return new AuthInterceptor(tokenDataStore);
  }
}
