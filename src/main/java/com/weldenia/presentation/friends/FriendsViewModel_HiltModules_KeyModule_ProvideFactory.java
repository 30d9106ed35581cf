/*
 * Presents FriendsViewModel_HiltModules.KeyModule.provide, a constant true, as a Dagger Factory;
 * get and provide both return that flag.
 */
package com.weldenia.presentation.friends;

import dagger.internal.Factory;

public final class FriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return FriendsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when InstanceHolder is first initialized by getInstance, so every
   * create call shares it.
   */
  public static final class InstanceHolder {
    private static final FriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FriendsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
