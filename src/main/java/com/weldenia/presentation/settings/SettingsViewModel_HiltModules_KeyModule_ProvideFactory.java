/*
 * Factory for the SettingsViewModel key flag. One instance is shared, created when InstanceHolder
 * first loads, which happens on the first create() call.
 */
package com.weldenia.presentation.settings;

import dagger.internal.Factory;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    // The boolean from KeyModule.provide() is boxed to a Boolean on each call.
    return provide();
  }

  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
