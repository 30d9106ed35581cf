/*
 * Groups two non-instantiable holders for WelcomeAuthViewModel. BindsModule declares an abstract
 * binding from WelcomeAuthViewModel to ViewModel, and KeyModule's provide() always returns true.
 */
package com.weldenia.presentation.auth;

import androidx.lifecycle.ViewModel;

public final class WelcomeAuthViewModel_HiltModules {
  private WelcomeAuthViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WelcomeAuthViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
