/*
 * Groups two nested holders around ProfileViewModel: an abstract binds method that maps a
 * ProfileViewModel to a ViewModel, and a key method that returns true.
 */
package com.weldenia.presentation.profile;

import androidx.lifecycle.ViewModel;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key factory in this package returns this same value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
