/*
 * Dagger factory producing TokenDataStore objects from a Context. Each get() resolves the stored
 * provider afresh and delegates construction to newInstance.
 */
package com.weldenia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenDataStore_Factory implements Factory<TokenDataStore> {
  private final Provider<Context> contextProvider;

  public TokenDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static TokenDataStore_Factory create(Provider<Context> contextProvider) {
    return new TokenDataStore_Factory(contextProvider);
  }

  public static TokenDataStore newInstance(Context context) {
    return new TokenDataStore(context);
  }
}
