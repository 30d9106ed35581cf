/*
 * Exposes KeyModule.provide() through Dagger's Factory interface as one shared instance: create()
 * returns the holder's instance, and get() boxes the true value that provide() returns.
 */
package com.weldenia.presentation.profile;

import dagger.internal.Factory;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Under Java's class initialization rules, INSTANCE is created only when this holder class is
   * first used, which happens on the first create() call.
   */
  public static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
