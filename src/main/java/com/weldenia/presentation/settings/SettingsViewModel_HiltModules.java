/*
 * Groups the SettingsViewModel binding declarations: an abstract method exposing it as a ViewModel
 * and a key provider that returns true. Private constructors keep both from being instantiated
 * from outside.
 */
package com.weldenia.presentation.settings;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
