package com.weldenia.data.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building a WalkieTalkieStore from a Context and a Gson instance, each reached
 * through a Provider. create only stores the two providers; every get() resolves both and hands
 * them to newInstance.
 */
public final class WalkieTalkieStore_Factory implements Factory<WalkieTalkieStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public WalkieTalkieStore_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalkieTalkieStore get() {
    // Both providers are resolved on each call; Context must come first and Gson second to match
    // the store's constructor.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static WalkieTalkieStore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new WalkieTalkieStore_Factory(contextProvider, gsonProvider);
  }

  public static WalkieTalkieStore newInstance(Context context, Gson gson) {
    return new WalkieTalkieStore(context, gson);
  }
}
