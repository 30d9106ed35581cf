package com.weldenia.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InvitedContactsStore. It holds a Context provider set once in the
 * constructor; each get() resolves that Context and builds a store through newInstance, which
 * direct callers can use too.
 */
public final class InvitedContactsStore_Factory implements Factory<InvitedContactsStore> {
  private final Provider<Context> contextProvider;

  public InvitedContactsStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InvitedContactsStore get() {
    return newInstance(contextProvider.get());
  }

  public static InvitedContactsStore_Factory create(Provider<Context> contextProvider) {
    return new InvitedContactsStore_Factory(contextProvider);
  }

  public static InvitedContactsStore newInstance(Context context) {
    return new InvitedContactsStore(context);
  }
}
