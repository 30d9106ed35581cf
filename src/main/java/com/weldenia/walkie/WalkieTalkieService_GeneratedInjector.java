package com.weldenia.walkie;

/**
 * Generated entry point to perform injection; implemented by the service component.
 */
public interface WalkieTalkieService_GeneratedInjector {
  void injectWalkieTalkieService(WalkieTalkieService walkieTalkieService);
}
