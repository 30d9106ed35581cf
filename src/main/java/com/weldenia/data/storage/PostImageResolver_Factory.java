/*
 * Wraps a single provider of ImageCacheManager. On each get(), it resolves that provider and
 * builds a new PostImageResolver around the result via newInstance.
 */
package com.weldenia.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostImageResolver_Factory implements Factory {
  private final Provider imageCacheManagerProvider;

  public PostImageResolver_Factory(Provider imageCacheManagerProvider) {
    this.imageCacheManagerProvider = imageCacheManagerProvider;
  }

  @Override
  public PostImageResolver get() {
    // The cast fails with ClassCastException if the provider yields anything other than an
    // ImageCacheManager.
    return newInstance((ImageCacheManager) imageCacheManagerProvider.get());
  }

  public static PostImageResolver_Factory create(
      Provider imageCacheManagerProvider) {
    return new PostImageResolver_Factory(imageCacheManagerProvider);
  }

  public static PostImageResolver newInstance(ImageCacheManager imageCacheManager) {
    return new PostImageResolver(imageCacheManager);
  }
}
