/*
 * Dagger factory for SettingsDataStore. It keeps a Context provider and, on every get(), resolves
 * it and constructs a store through newInstance, which is also usable directly.
 */
package com.weldenia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDataStore_Factory implements Factory<SettingsDataStore> {
  private final Provider<Context> contextProvider;

  public SettingsDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsDataStore_Factory create(Provider<Context> contextProvider) {
    return new SettingsDataStore_Factory(contextProvider);
  }

  public static SettingsDataStore newInstance(Context context) {
    return new SettingsDataStore(context);
  }
}
