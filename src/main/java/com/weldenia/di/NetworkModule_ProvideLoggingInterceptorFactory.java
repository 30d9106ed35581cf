/*
 * Supplies the HttpLoggingInterceptor that NetworkModule builds. This factory takes no
 * dependencies and is a single shared object reached through InstanceHolder.
 */
package com.weldenia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // A new module call on every get(). Whether all clients share one interceptor depends on how
    // this binding is scoped.
    return provideLoggingInterceptor();
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = NetworkModule.INSTANCE.provideLoggingInterceptor();
    // Null from the module fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
