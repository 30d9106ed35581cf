/*
 * Supplies an OkHttpClient built by TelegramModule with no dependencies. It therefore does not
 * receive the AuthInterceptor or HttpLoggingInterceptor instances that
 * NetworkModule_ProvideOkHttpClientFactory passes to its module.
 */
package com.weldenia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class TelegramModule_ProvideTelegramOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideTelegramOkHttpClient();
  }

  public static TelegramModule_ProvideTelegramOkHttpClientFactory create() {
    // Returns the one stateless factory from InstanceHolder. Each get() on it still calls
    // TelegramModule again.
    return InstanceHolder.instance();
  }

  public static OkHttpClient provideTelegramOkHttpClient() {
    OkHttpClient client = TelegramModule.INSTANCE.provideTelegramOkHttpClient();
    // A null client throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final TelegramModule_ProvideTelegramOkHttpClientFactory INSTANCE = new TelegramModule_ProvideTelegramOkHttpClientFactory();

    private InstanceHolder() {}

    public static TelegramModule_ProvideTelegramOkHttpClientFactory instance() {
      return INSTANCE;
    }
  }
}
