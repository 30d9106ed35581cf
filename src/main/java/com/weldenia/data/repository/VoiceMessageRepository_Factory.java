package com.weldenia.data.repository;

import android.content.Context;

import com.weldenia.data.local.WalkieTalkieStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import m4.d_2;

import n4.a_2;

/**
 * Builds a VoiceMessageRepository from three providers. The providers are read only when get()
 * runs, never when the factory is constructed.
 */
public final class VoiceMessageRepository_Factory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 apiProvider;

  private final a_2 walkieTalkieStoreProvider;

  public VoiceMessageRepository_Factory(a_2 contextProvider,
      a_2 apiProvider, a_2 walkieTalkieStoreProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.walkieTalkieStoreProvider = walkieTalkieStoreProvider;
  }

  @Override
  public VoiceMessageRepository get() {
    // Every call asks each provider again and always constructs a new repository. A provider
    // yielding the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (WeldeniaApi) apiProvider.get(),
        (WalkieTalkieStore) walkieTalkieStoreProvider.get());
  }

  public static VoiceMessageRepository_Factory create(a_2 contextProvider,
      a_2 apiProvider, a_2 walkieTalkieStoreProvider) {
    return new VoiceMessageRepository_Factory(contextProvider, apiProvider, walkieTalkieStoreProvider);
  }

  public static VoiceMessageRepository newInstance(Context context, WeldeniaApi api,
      WalkieTalkieStore walkieTalkieStore) {
    return new VoiceMessageRepository(context, api, walkieTalkieStore);
  }
}
