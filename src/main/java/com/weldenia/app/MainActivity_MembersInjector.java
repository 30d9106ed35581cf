/*
 * Sets MainActivity's settingsDataStore field from a provider: injectMembers fetches one instance
 * per call and passes it to the static setter, which writes the field directly.
 */
package com.weldenia.app;

import com.weldenia.data.local.SettingsDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  public MainActivity_MembersInjector(Provider<SettingsDataStore> settingsDataStoreProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SettingsDataStore> settingsDataStoreProvider) {
    return new MainActivity_MembersInjector(settingsDataStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on each call, so whether instances are shared depends on the
    // provider's scope.
    injectSettingsDataStore(instance, settingsDataStoreProvider.get());
  }

  public static void injectSettingsDataStore(MainActivity instance,
      SettingsDataStore settingsDataStore) {
    instance.settingsDataStore = settingsDataStore;
  }
}
