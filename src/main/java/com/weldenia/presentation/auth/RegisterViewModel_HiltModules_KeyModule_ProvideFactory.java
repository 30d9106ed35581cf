/*
 * Wraps RegisterViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean, so get()
 * always boxes true. create() hands out a single shared instance, which the JVM constructs on
 * first use of InstanceHolder.
 */
package com.weldenia.presentation.auth;

import dagger.internal.Factory;

public final class RegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final RegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
