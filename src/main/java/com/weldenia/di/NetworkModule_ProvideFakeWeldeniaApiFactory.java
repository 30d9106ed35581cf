/*
 * Supplies FakeWeldeniaApi, which needs no inputs. The factory is therefore stateless, and one
 * shared factory object serves every request.
 */
package com.weldenia.di;

import com.weldenia.data.remote.fake.FakeWeldeniaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFakeWeldeniaApiFactory implements Factory<FakeWeldeniaApi> {
  @Override
  public FakeWeldeniaApi get() {
    // Each get() calls NetworkModule again. Sharing the factory does not mean sharing the API
    // object.
    return provideFakeWeldeniaApi();
  }

  public static NetworkModule_ProvideFakeWeldeniaApiFactory create() {
    // Always returns the single factory kept in InstanceHolder. The JVM initializes that holder
    // class, and so builds the factory, once on first use.
    return InstanceHolder.instance();
  }

  public static FakeWeldeniaApi provideFakeWeldeniaApi() {
    FakeWeldeniaApi api = NetworkModule.INSTANCE.provideFakeWeldeniaApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideFakeWeldeniaApiFactory INSTANCE = new NetworkModule_ProvideFakeWeldeniaApiFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideFakeWeldeniaApiFactory instance() {
      return INSTANCE;
    }
  }
}
