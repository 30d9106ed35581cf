/*
 * Supplies the boolean from EditorViewModel_HiltModules.KeyModule as a Dagger factory. get and the
 * static provide both delegate to KeyModule.provide, and create returns one shared instance from a
 * nested holder class.
 */
package com.weldenia.presentation.editor;

import dagger.internal.Factory;

public final class EditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return EditorViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder on the first call to instance, so the single factory is
     * created once, only when first needed.
     */
    private static final EditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static EditorViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
