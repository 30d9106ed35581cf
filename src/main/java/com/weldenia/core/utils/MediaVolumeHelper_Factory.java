package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that yields MediaVolumeHelper objects. The only state is the final Context
 * provider; every get() resolves it and passes the Context to newInstance, which does the actual
 * construction.
 */
public final class MediaVolumeHelper_Factory implements Factory<MediaVolumeHelper> {
  private final Provider<Context> contextProvider;

  public MediaVolumeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaVolumeHelper get() {
    return newInstance(contextProvider.get());
  }

  public static MediaVolumeHelper_Factory create(Provider<Context> contextProvider) {
    return new MediaVolumeHelper_Factory(contextProvider);
  }

  public static MediaVolumeHelper newInstance(Context context) {
    return new MediaVolumeHelper(context);
  }
}
