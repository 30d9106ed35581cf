/*
 * Builds DeviceTokenRegistrar objects from a Context provider and a WeldeniaApi provider, neither
 * of which is called until get(). create() and the constructor only store the providers. get()
 * reads both and passes them to newInstance, the single place that calls the DeviceTokenRegistrar
 * constructor.
 */
package com.weldenia.data.notifications;

import android.content.Context;

import com.weldenia.data.remote.api.WeldeniaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTokenRegistrar_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider apiProvider;

  public DeviceTokenRegistrar_Factory(Provider contextProvider,
      Provider apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceTokenRegistrar get() {
    // Each call fetches the context, then the api (left to right), and builds a fresh registrar; a
    // provider returning the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (WeldeniaApi) apiProvider.get());
  }

  public static DeviceTokenRegistrar_Factory create(Provider contextProvider,
      Provider apiProvider) {
    return new DeviceTokenRegistrar_Factory(contextProvider, apiProvider);
  }

  public static DeviceTokenRegistrar newInstance(Context context, WeldeniaApi api) {
    return new DeviceTokenRegistrar(context, api);
  }
}
