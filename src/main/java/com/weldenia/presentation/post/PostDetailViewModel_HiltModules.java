/*
 * Groups two holders tied to PostDetailViewModel. BindsModule declares an abstract binding from
 * PostDetailViewModel to ViewModel, and KeyModule.provide returns true. Private constructors
 * prevent instances of the outer class and of both holders.
 */
package com.weldenia.presentation.post;

import androidx.lifecycle.ViewModel;

public final class PostDetailViewModel_HiltModules {
   private PostDetailViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(PostDetailViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Always returns true. PostDetailViewModel_HiltModules_KeyModule_ProvideFactory returns this
       * value from its get.
       */
      public static boolean provide() {
         return true;
      }
   }
}
