/*
 * Wraps WidgetsViewModel_HiltModules.KeyModule.provide in a Factory whose get() always returns a
 * boxed true, and whose create returns one shared instance.
 */
package com.weldenia.presentation.widgets;

import dagger.internal.Factory;

public final class WidgetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, on first access from create(), so INSTANCE is created lazily
   * and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final WidgetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
