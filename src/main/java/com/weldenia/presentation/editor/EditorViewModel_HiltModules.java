/*
 * Groups the Hilt pieces for EditorViewModel: an abstract binding to ViewModel and a key module
 * returning a constant true.
 */
package com.weldenia.presentation.editor;

import androidx.lifecycle.ViewModel;

public final class EditorViewModel_HiltModules {
  /**
   * Private constructors keep the holder and its nested modules from being instantiated.
   */
  private EditorViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(EditorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
