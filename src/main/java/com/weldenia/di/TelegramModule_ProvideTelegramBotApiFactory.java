/*
 * Supplies TelegramBotApi, the Retrofit interface from the telegram package, by giving
 * TelegramModule the OkHttpClient from clientProvider.
 */
package com.weldenia.di;

import com.weldenia.data.telegram.TelegramBotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TelegramModule_ProvideTelegramBotApiFactory implements Factory<TelegramBotApi> {
  private final Provider<OkHttpClient> clientProvider;

  public TelegramModule_ProvideTelegramBotApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TelegramBotApi get() {
    // The client is resolved first; any failure while building it stops creation of the API.
    return provideTelegramBotApi(clientProvider.get());
  }

  public static TelegramModule_ProvideTelegramBotApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new TelegramModule_ProvideTelegramBotApiFactory(clientProvider);
  }

  public static TelegramBotApi provideTelegramBotApi(OkHttpClient client) {
    TelegramBotApi api = TelegramModule.INSTANCE.provideTelegramBotApi(client);
    // A null from TelegramModule throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
