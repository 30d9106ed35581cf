package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a VoicePlayer from a Context. get() resolves the stored provider on
 * every call; newInstance serves callers that already have a Context.
 */
public final class VoicePlayer_Factory implements Factory<VoicePlayer> {
  private final Provider<Context> contextProvider;

  public VoicePlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoicePlayer get() {
    return newInstance(contextProvider.get());
  }

  public static VoicePlayer_Factory create(Provider<Context> contextProvider) {
    return new VoicePlayer_Factory(contextProvider);
  }

  public static VoicePlayer newInstance(Context context) {
    return new VoicePlayer(context);
  }
}
