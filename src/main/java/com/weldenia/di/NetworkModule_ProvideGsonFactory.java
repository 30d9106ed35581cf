/*
 * Supplies the Gson instance built by NetworkModule. No inputs are needed, so one stateless
 * factory from InstanceHolder is reused.
 */
package com.weldenia.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call asks NetworkModule for Gson afresh and rejects a null with NullPointerException.
   */
  public static Gson provideGson() {
    Gson gson = NetworkModule.INSTANCE.provideGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideGsonFactory instance() {
      return INSTANCE;
    }
  }
}
