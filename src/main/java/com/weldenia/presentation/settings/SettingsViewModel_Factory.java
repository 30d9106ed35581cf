package com.weldenia.presentation.settings;

import android.content.Context;

import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import m4.d_2;

import n4.a_2;

/**
 * Builds a SettingsViewModel from three untyped providers. Each get() call asks every provider
 * again and returns a new view model.
 */
public final class SettingsViewModel_Factory implements d_2 {
  private final a_2 settingsDataStoreProvider;

  private final a_2 apiProvider;

  private final a_2 contextProvider;

  public SettingsViewModel_Factory(a_2 settingsDataStoreProvider,
      a_2 apiProvider, a_2 contextProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The casts are needed because the providers are untyped. A provider wired to the wrong type
    // fails here with ClassCastException.
    return newInstance((SettingsDataStore) settingsDataStoreProvider.get(), (WeldeniaApi) apiProvider.get(),
        (Context) contextProvider.get());
  }

  public static SettingsViewModel_Factory create(
      a_2 settingsDataStoreProvider, a_2 apiProvider,
      a_2 contextProvider) {
    return new SettingsViewModel_Factory(settingsDataStoreProvider, apiProvider, contextProvider);
  }

  public static SettingsViewModel newInstance(SettingsDataStore settingsDataStore, WeldeniaApi api,
      Context context) {
    return new SettingsViewModel(settingsDataStore, api, context);
  }
}
