/*
 * Presents WelcomeAuthViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean, so
 * every get() yields true. create() returns one shared instance, which is built when
 * InstanceHolder is first initialized; the JVM's class initialization guarantees it is created
 * once.
 */
package com.weldenia.presentation.auth;

import dagger.internal.Factory;

public final class WelcomeAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeAuthViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final WelcomeAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeAuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
