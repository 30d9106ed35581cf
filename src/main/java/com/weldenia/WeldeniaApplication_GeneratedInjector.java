package com.weldenia;

/**
 * Generated entry point to perform injection.
 */
public interface WeldeniaApplication_GeneratedInjector {
  /**
   * Implemented by SingletonC below, so the application's fields are filled from singleton-scoped
   * bindings.
   */
  void injectWeldeniaApplication(WeldeniaApplication weldeniaApplication);
}
