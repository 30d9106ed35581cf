/*
 * Dagger factory that builds a SocialLocalDataSource from a Context and a Gson instance, each
 * supplied by its own Provider. get() resolves both on every call and passes them, Context first,
 * to newInstance.
 */
package com.weldenia.data.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLocalDataSource_Factory implements Factory<SocialLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SocialLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SocialLocalDataSource get() {
    // Argument order matters here: Context then Gson, matching newInstance and the constructor.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SocialLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SocialLocalDataSource_Factory(contextProvider, gsonProvider);
  }

  public static SocialLocalDataSource newInstance(Context context, Gson gson) {
    return new SocialLocalDataSource(context, gson);
  }
}
