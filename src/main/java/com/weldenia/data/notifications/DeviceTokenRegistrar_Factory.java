package com.weldenia.data.notifications;

import android.content.Context;

import com.weldenia.data.remote.api.WeldeniaApi;

import m4.d_2;

import n4.a_2;

public final class DeviceTokenRegistrar_Factory implements d_2 {
  private final a_2 contextProvider;

  private final a_2 apiProvider;

  public DeviceTokenRegistrar_Factory(a_2 contextProvider,
      a_2 apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceTokenRegistrar get() {
    // Every call builds a new DeviceTokenRegistrar. Both sources are queried again, context first,
    // and a wrong-typed result fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (WeldeniaApi) apiProvider.get());
  }

  public static DeviceTokenRegistrar_Factory create(a_2 contextProvider,
      a_2 apiProvider) {
    return new DeviceTokenRegistrar_Factory(contextProvider, apiProvider);
  }

  public static DeviceTokenRegistrar newInstance(Context context, WeldeniaApi api) {
    return new DeviceTokenRegistrar(context, api);
  }
}
