/*
 * Pairs two nested Dagger modules with FriendsViewModel, all behind private constructors.
 */
package com.weldenia.presentation.friends;

import androidx.lifecycle.ViewModel;

/**
 * A Dagger module for the ViewModel {@link com.weldenia.presentation.friends.FriendsViewModel}
 */
public final class FriendsViewModel_HiltModules {
  private FriendsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes FriendsViewModel under the ViewModel type; the method is abstract and has no body to
     * run.
     */
    public abstract ViewModel binds(FriendsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
