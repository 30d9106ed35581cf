/*
 * Groups the Dagger modules for ContactsViewModel; every class here has a private constructor, so
 * none is instantiated from outside.
 */
package com.weldenia.presentation.friends;

import androidx.lifecycle.ViewModel;

/**
 * A Dagger module for the ViewModel {@link com.weldenia.presentation.friends.ContactsViewModel}
 */
public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, with no dependence on input or state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
