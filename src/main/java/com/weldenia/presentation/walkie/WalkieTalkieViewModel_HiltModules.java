/*
 * Holds two nested holders for WalkieTalkieViewModel that cannot be instantiated: BindsModule
 * declares a mapping of the view model to ViewModel, and KeyModule.provide always returns true.
 */
package com.weldenia.presentation.walkie;

import androidx.lifecycle.ViewModel;

public final class WalkieTalkieViewModel_HiltModules {
  private WalkieTalkieViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalkieTalkieViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
