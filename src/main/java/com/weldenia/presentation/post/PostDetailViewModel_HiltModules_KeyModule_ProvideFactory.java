/*
 * A Factory whose get returns Boolean true by delegating to
 * PostDetailViewModel_HiltModules.KeyModule.provide. create hands out a single instance kept in
 * InstanceHolder. That instance is built when the holder class is first initialized, which happens
 * when instance() is first called.
 */
package com.weldenia.presentation.post;

import dagger.internal.Factory;

public final class PostDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public Boolean get() {
      // The boolean from provide is autoboxed to Boolean to match the declared return type.
      return provide();
   }

   public static PostDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return PostDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.instance();
   }

   public static boolean provide() {
      return PostDetailViewModel_HiltModules.KeyModule.provide();
   }

   /**
    * Class initialization runs only once, so every call to create() returns this same INSTANCE.
    */
   public static final class InstanceHolder {
      private static final PostDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostDetailViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }

      public static PostDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
         return INSTANCE;
      }
   }
}
