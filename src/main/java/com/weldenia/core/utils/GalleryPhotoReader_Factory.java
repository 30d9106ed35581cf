/*
 * Dagger factory that creates GalleryPhotoReader objects. It keeps a Provider of Context, resolves
 * it on every get(), and passes the Context to newInstance, which can also be called directly with
 * an existing Context.
 */
package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPhotoReader_Factory implements Factory<GalleryPhotoReader> {
  private final Provider<Context> contextProvider;

  public GalleryPhotoReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryPhotoReader get() {
    return newInstance(contextProvider.get());
  }

  public static GalleryPhotoReader_Factory create(Provider<Context> contextProvider) {
    return new GalleryPhotoReader_Factory(contextProvider);
  }

  public static GalleryPhotoReader newInstance(Context context) {
    return new GalleryPhotoReader(context);
  }
}
