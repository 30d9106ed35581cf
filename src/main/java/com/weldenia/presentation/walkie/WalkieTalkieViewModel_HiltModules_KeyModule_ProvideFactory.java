/*
 * Exposes WalkieTalkieViewModel_HiltModules.KeyModule.provide as a Factory, so get() always yields
 * a boxed true, and create hands out a single shared instance.
 */
package com.weldenia.presentation.walkie;

import dagger.internal.Factory;

public final class WalkieTalkieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalkieTalkieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalkieTalkieViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so INSTANCE is built lazily
   * and only once, even across threads.
   */
  private static final class InstanceHolder {
    static final WalkieTalkieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkieTalkieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
