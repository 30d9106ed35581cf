/*
 * Groups two nested modules for UploadViewModel: an abstract binds method that types it as
 * ViewModel, and a provide method that always returns true. Private constructors keep all three
 * classes from being instantiated from outside.
 */
package com.weldenia.presentation.upload;

import androidx.lifecycle.ViewModel;

public final class UploadViewModel_HiltModules {
  private UploadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UploadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
