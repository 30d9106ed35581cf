/*
 * Dagger factory for ImageCompressor objects, each built from a Context. get() pulls the Context
 * from the stored provider on every call and delegates construction to newInstance.
 */
package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCompressor_Factory implements Factory<ImageCompressor> {
  private final Provider<Context> contextProvider;

  public ImageCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressor get() {
    return newInstance(contextProvider.get());
  }

  public static ImageCompressor_Factory create(Provider<Context> contextProvider) {
    return new ImageCompressor_Factory(contextProvider);
  }

  public static ImageCompressor newInstance(Context context) {
    return new ImageCompressor(context);
  }
}
