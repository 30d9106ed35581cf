/*
 * Turns two dependencies into the WeldeniaApi that the graph hands to consumers. create() wires
 * the providers once, and get() yields a value per request.
 */
package com.weldenia.di;

import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.remote.fake.FakeWeldeniaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Needs both the fake API and an HTTP client. Which one backs the returned WeldeniaApi is decided
 * inside NetworkModule.
 */
public final class NetworkModule_ProvideWeldeniaApiFactory implements Factory<WeldeniaApi> {
  /**
   * The fake API comes first and the client second, in this field pair, in the constructor and in
   * create(). Swapping them breaks every call site.
   */
  private final Provider<FakeWeldeniaApi> fakeApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideWeldeniaApiFactory(Provider<FakeWeldeniaApi> fakeApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.fakeApiProvider = fakeApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WeldeniaApi get() {
    // Both dependencies are resolved on every call, even if the module ends up using only one. The
    // fake API and the client are therefore both obtained in either case.
    return provideWeldeniaApi(fakeApiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideWeldeniaApiFactory create(
      Provider<FakeWeldeniaApi> fakeApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideWeldeniaApiFactory(fakeApiProvider, okHttpClientProvider);
  }

  public static WeldeniaApi provideWeldeniaApi(FakeWeldeniaApi fakeApi, OkHttpClient okHttpClient) {
    WeldeniaApi api = NetworkModule.INSTANCE.provideWeldeniaApi(fakeApi, okHttpClient);
    // A null API from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
