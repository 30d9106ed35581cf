/*
 * Builds VoiceMessageRepository objects for dependency injection. The factory holds three
 * providers, and each get() pulls a Context, a WeldeniaApi and a WalkieTalkieStore from them and
 * hands them to newInstance. The static create and newInstance give two entry points: one keeps
 * providers for later, and the other builds directly from ready values.
 */
package com.weldenia.data.repository;

import android.content.Context;

import com.weldenia.data.local.WalkieTalkieStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceMessageRepository_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider apiProvider;

  private final Provider walkieTalkieStoreProvider;

  public VoiceMessageRepository_Factory(Provider contextProvider,
      Provider apiProvider, Provider walkieTalkieStoreProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.walkieTalkieStoreProvider = walkieTalkieStoreProvider;
  }

  @Override
  public VoiceMessageRepository get() {
    // Providers are read in constructor order. Because the fields are raw Provider types, each
    // cast here is the only type check.
    return newInstance((Context) contextProvider.get(), (WeldeniaApi) apiProvider.get(),
        (WalkieTalkieStore) walkieTalkieStoreProvider.get());
  }

  public static VoiceMessageRepository_Factory create(Provider contextProvider,
      Provider apiProvider, Provider walkieTalkieStoreProvider) {
    return new VoiceMessageRepository_Factory(contextProvider, apiProvider, walkieTalkieStoreProvider);
  }

  public static VoiceMessageRepository newInstance(Context context, WeldeniaApi api,
      WalkieTalkieStore walkieTalkieStore) {
    return new VoiceMessageRepository(context, api, walkieTalkieStore);
  }
}
