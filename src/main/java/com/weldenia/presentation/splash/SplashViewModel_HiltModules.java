/*
 * Groups the SplashViewModel binding declarations: an abstract method exposing it as a ViewModel
 * and a key provider that returns true. Private constructors keep both from being instantiated
 * from outside.
 */
package com.weldenia.presentation.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
