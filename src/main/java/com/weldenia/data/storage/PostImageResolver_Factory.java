package com.weldenia.data.storage;

import m4.d_2;

import n4.a_2;

public final class PostImageResolver_Factory implements d_2 {
  private final a_2 imageCacheManagerProvider;

  public PostImageResolver_Factory(a_2 imageCacheManagerProvider) {
    this.imageCacheManagerProvider = imageCacheManagerProvider;
  }

  @Override
  public PostImageResolver get() {
    // The cast assumes the provider yields an ImageCacheManager. Any other type throws
    // ClassCastException on every get().
    return newInstance((ImageCacheManager) imageCacheManagerProvider.get());
  }

  public static PostImageResolver_Factory create(
      a_2 imageCacheManagerProvider) {
    return new PostImageResolver_Factory(imageCacheManagerProvider);
  }

  public static PostImageResolver newInstance(ImageCacheManager imageCacheManager) {
    return new PostImageResolver(imageCacheManager);
  }
}
