/*
 * Dagger factory that builds a SettingsViewModel from a settings data store, the remote API and an
 * Android Context, each pulled from its own Provider.
 */
package com.weldenia.presentation.settings;

import android.content.Context;

import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory {
  private final Provider settingsDataStoreProvider;

  private final Provider apiProvider;

  private final Provider contextProvider;

  public SettingsViewModel_Factory(Provider settingsDataStoreProvider,
      Provider apiProvider, Provider contextProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance((SettingsDataStore) settingsDataStoreProvider.get(), (WeldeniaApi) apiProvider.get(),
        (Context) contextProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider settingsDataStoreProvider, Provider apiProvider,
      Provider contextProvider) {
    return new SettingsViewModel_Factory(settingsDataStoreProvider, apiProvider, contextProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies; get() funnels through here,
   * so constructor changes need updating in one place only.
   */
  public static SettingsViewModel newInstance(SettingsDataStore settingsDataStore, WeldeniaApi api,
      Context context) {
    return new SettingsViewModel(settingsDataStore, api, context);
  }
}
