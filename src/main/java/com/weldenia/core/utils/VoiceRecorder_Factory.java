package com.weldenia.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for VoiceRecorder. create wraps a Context provider, and each get() resolves it
 * and constructs a recorder through newInstance.
 */
public final class VoiceRecorder_Factory implements Factory<VoiceRecorder> {
  private final Provider<Context> contextProvider;

  public VoiceRecorder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceRecorder get() {
    return newInstance(contextProvider.get());
  }

  public static VoiceRecorder_Factory create(Provider<Context> contextProvider) {
    return new VoiceRecorder_Factory(contextProvider);
  }

  public static VoiceRecorder newInstance(Context context) {
    return new VoiceRecorder(context);
  }
}
