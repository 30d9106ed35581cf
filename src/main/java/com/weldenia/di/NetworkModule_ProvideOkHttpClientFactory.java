/*
 * Builds an OkHttpClient by passing an AuthInterceptor and an HttpLoggingInterceptor to
 * NetworkModule. NetworkModule decides how and in which order the two are installed. create()
 * wires the two providers once, and get() resolves both before calling the module.
 */
package com.weldenia.di;

import com.weldenia.core.network.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved first, so an exception while creating either interceptor
    // prevents the client from being built at all.
    return provideOkHttpClient(authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, loggingInterceptor);
    // A null client from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
