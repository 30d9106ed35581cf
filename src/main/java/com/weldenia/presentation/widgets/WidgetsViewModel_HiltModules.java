/*
 * Holds two nested holders for WidgetsViewModel that cannot be instantiated: BindsModule declares
 * a mapping from the view model to ViewModel, and KeyModule.provide always returns true.
 */
package com.weldenia.presentation.widgets;

import androidx.lifecycle.ViewModel;

public final class WidgetsViewModel_HiltModules {
  private WidgetsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WidgetsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
