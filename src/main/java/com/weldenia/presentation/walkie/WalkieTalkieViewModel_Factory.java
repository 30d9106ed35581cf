/*
 * Builds WalkieTalkieViewModel instances for the dagger Factory contract from nine Providers
 * stored at construction. Each get() resolves every provider once and hands the results to
 * newInstance, which calls the view model constructor in a fixed argument order. create is a
 * static route to the same constructor, and newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package com.weldenia.presentation.walkie;

import android.content.Context;

import com.weldenia.core.utils.MediaVolumeHelper;
import com.weldenia.core.utils.PlatformActions;
import com.weldenia.core.utils.VoicePlayer;
import com.weldenia.core.utils.VoiceRecorder;
import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.data.local.WalkieTalkieStore;
import com.weldenia.data.repository.VoiceMessageRepository;
import com.weldenia.domain.repository.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkieTalkieViewModel_Factory implements Factory {
  private final Provider friendsRepositoryProvider;

  private final Provider walkieTalkieStoreProvider;

  private final Provider settingsDataStoreProvider;

  private final Provider voiceRecorderProvider;

  private final Provider voicePlayerProvider;

  private final Provider voiceMessageRepositoryProvider;

  private final Provider mediaVolumeHelperProvider;

  private final Provider platformActionsProvider;

  private final Provider contextProvider;

  /**
   * Only stores the providers and invokes none of them, so a binding that fails to resolve shows
   * up on the first get() call rather than here.
   */
  public WalkieTalkieViewModel_Factory(Provider friendsRepositoryProvider,
      Provider walkieTalkieStoreProvider,
      Provider settingsDataStoreProvider,
      Provider voiceRecorderProvider, Provider voicePlayerProvider,
      Provider voiceMessageRepositoryProvider,
      Provider mediaVolumeHelperProvider,
      Provider platformActionsProvider, Provider contextProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.walkieTalkieStoreProvider = walkieTalkieStoreProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.voicePlayerProvider = voicePlayerProvider;
    this.voiceMessageRepositoryProvider = voiceMessageRepositoryProvider;
    this.mediaVolumeHelperProvider = mediaVolumeHelperProvider;
    this.platformActionsProvider = platformActionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalkieTalkieViewModel get() {
    // The providers are raw, so each result is cast to its expected type, and a provider bound to
    // the wrong type throws ClassCastException at this line. Every call produces a new view model:
    // two get() calls give two distinct instances. Whether their repositories and helpers are
    // shared depends on what each provider returns.
    return newInstance((FriendsRepository) friendsRepositoryProvider.get(), (WalkieTalkieStore) walkieTalkieStoreProvider.get(), (SettingsDataStore) settingsDataStoreProvider.get(), (VoiceRecorder) voiceRecorderProvider.get(), (VoicePlayer) voicePlayerProvider.get(), (VoiceMessageRepository) voiceMessageRepositoryProvider.get(), (MediaVolumeHelper) mediaVolumeHelperProvider.get(), (PlatformActions) platformActionsProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Equivalent to the constructor. The argument order must match it, because every parameter is a
   * raw Provider and a swapped pair would still compile and then fail the casts in get().
   */
  public static WalkieTalkieViewModel_Factory create(
      Provider friendsRepositoryProvider,
      Provider walkieTalkieStoreProvider,
      Provider settingsDataStoreProvider,
      Provider voiceRecorderProvider, Provider voicePlayerProvider,
      Provider voiceMessageRepositoryProvider,
      Provider mediaVolumeHelperProvider,
      Provider platformActionsProvider, Provider contextProvider) {
    return new WalkieTalkieViewModel_Factory(friendsRepositoryProvider, walkieTalkieStoreProvider, settingsDataStoreProvider, voiceRecorderProvider, voicePlayerProvider, voiceMessageRepositoryProvider, mediaVolumeHelperProvider, platformActionsProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, so callers that supply instances themselves must pass them in
   * the constructor order shown here.
   */
  public static WalkieTalkieViewModel newInstance(FriendsRepository friendsRepository,
      WalkieTalkieStore walkieTalkieStore, SettingsDataStore settingsDataStore,
      VoiceRecorder voiceRecorder, VoicePlayer voicePlayer,
      VoiceMessageRepository voiceMessageRepository, MediaVolumeHelper mediaVolumeHelper,
      PlatformActions platformActions, Context context) {
    return new WalkieTalkieViewModel(friendsRepository, walkieTalkieStore, settingsDataStore, voiceRecorder, voicePlayer, voiceMessageRepository, mediaVolumeHelper, platformActions, context);
  }
}
