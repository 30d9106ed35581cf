/*
 * Pairs two nested Dagger modules with AddFriendsViewModel; private constructors keep all three
 * classes from being instantiated elsewhere.
 */
package com.weldenia.presentation.friends;

import androidx.lifecycle.ViewModel;

/**
 * A Dagger module for the ViewModel {@link com.weldenia.presentation.friends.AddFriendsViewModel}
 */
public final class AddFriendsViewModel_HiltModules {
  private AddFriendsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes AddFriendsViewModel under the ViewModel type; the method is abstract and has no body
     * to run.
     */
    public abstract ViewModel binds(AddFriendsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
