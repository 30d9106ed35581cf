/*
 * Static setters, one per dependency, that assign each of WalkieTalkieService's three injected
 * fields from outside the class. Because they write the fields directly, those fields cannot be
 * private.
 */
package com.weldenia.walkie;

import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.repository.VoiceMessageRepository;

/**
 * Writes WalkieTalkieService's injected fields; the service component calls the static methods.
 */
public final class WalkieTalkieService_MembersInjector {
  /**
   * The private constructor means no instance is ever made; only the static methods are used.
   */
  private WalkieTalkieService_MembersInjector() {
  }

  public static void injectVoiceMessageRepository(WalkieTalkieService instance,
      VoiceMessageRepository voiceMessageRepository) {
    instance.voiceMessageRepository = voiceMessageRepository;
  }

  public static void injectTokenDataStore(WalkieTalkieService instance,
      TokenDataStore tokenDataStore) {
    instance.tokenDataStore = tokenDataStore;
  }

  public static void injectSettingsDataStore(WalkieTalkieService instance,
      SettingsDataStore settingsDataStore) {
    instance.settingsDataStore = settingsDataStore;
  }
}
