/*
 * Groups two non-instantiable holders for LoginViewModel. BindsModule declares an abstract binding
 * from LoginViewModel to ViewModel, and KeyModule's provide() always returns true.
 */
package com.weldenia.presentation.auth;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
