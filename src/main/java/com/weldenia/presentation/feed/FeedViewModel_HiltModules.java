/*
 * Groups two holders with private constructors: KeyModule, whose provide returns true
 * unconditionally, and BindsModule, which declares FeedViewModel as a ViewModel.
 */
package com.weldenia.presentation.feed;

import androidx.lifecycle.ViewModel;

public final class FeedViewModel_HiltModules {
  private FeedViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; the binding is only declared here.
     */
    public abstract ViewModel binds(FeedViewModel vm);
  }
}
