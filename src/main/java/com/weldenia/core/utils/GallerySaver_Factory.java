/*
 * Dagger factory building a GallerySaver from a Context. create wraps a Context provider; each
 * get() asks that provider again and constructs a new saver through newInstance.
 */
package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GallerySaver_Factory implements Factory<GallerySaver> {
  private final Provider<Context> contextProvider;

  public GallerySaver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GallerySaver get() {
    return newInstance(contextProvider.get());
  }

  public static GallerySaver_Factory create(Provider<Context> contextProvider) {
    return new GallerySaver_Factory(contextProvider);
  }

  public static GallerySaver newInstance(Context context) {
    return new GallerySaver(context);
  }
}
