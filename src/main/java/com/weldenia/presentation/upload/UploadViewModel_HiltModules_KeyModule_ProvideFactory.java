/*
 * Factory whose get always returns true by delegating to
 * UploadViewModel_HiltModules.KeyModule.provide. create hands out one shared instance kept in
 * InstanceHolder.
 */
package com.weldenia.presentation.upload;

import dagger.internal.Factory;

public final class UploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the primitive true yields Boolean.TRUE on every call.
    return provide();
  }

  public static UploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return UploadViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call.
     * JVM class initialization runs once, so only one instance exists.
     */
    private static final UploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static UploadViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
