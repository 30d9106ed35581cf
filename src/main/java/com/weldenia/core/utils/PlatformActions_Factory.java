package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlatformActions. It stores a Context provider given through create or the
 * constructor, and each get() builds a new PlatformActions from a freshly resolved Context.
 */
public final class PlatformActions_Factory implements Factory<PlatformActions> {
  private final Provider<Context> contextProvider;

  public PlatformActions_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlatformActions get() {
    return newInstance(contextProvider.get());
  }

  public static PlatformActions_Factory create(Provider<Context> contextProvider) {
    return new PlatformActions_Factory(contextProvider);
  }

  public static PlatformActions newInstance(Context context) {
    return new PlatformActions(context);
  }
}
