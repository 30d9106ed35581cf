/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory; get boxes that flag
 * into a Boolean.
 */
package com.weldenia.presentation.friends;

import dagger.internal.Factory;

public final class AddFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AddFriendsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder is first initialized, on the first create call. JVM
   * class initialization makes that creation run exactly once even across threads, so every caller
   * shares the one instance.
   */
  public static final class InstanceHolder {
    private static final AddFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFriendsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AddFriendsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
