/*
 * Exposes KeyModule's boolean through Dagger's Factory. get boxes the result of the static
 * provide, which delegates to KeyModule.
 */
package com.weldenia.presentation.feed;

import dagger.internal.Factory;

public final class FeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: by JVM class-initialization rules, INSTANCE is built when create first touches
   * this class, so every create call returns the same object.
   */
  public static final class InstanceHolder {
    private static final FeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
