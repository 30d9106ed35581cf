package com.weldenia.data.contacts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing PhoneContactsReader objects from a Context. The provider is kept
 * unchanged and resolved anew on every get(), whose result goes to newInstance, the single place
 * the reader is constructed.
 */
public final class PhoneContactsReader_Factory implements Factory<PhoneContactsReader> {
  private final Provider<Context> contextProvider;

  public PhoneContactsReader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneContactsReader get() {
    return newInstance(contextProvider.get());
  }

  public static PhoneContactsReader_Factory create(Provider<Context> contextProvider) {
    return new PhoneContactsReader_Factory(contextProvider);
  }

  public static PhoneContactsReader newInstance(Context context) {
    return new PhoneContactsReader(context);
  }
}
