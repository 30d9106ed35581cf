/*
 * Opens the WeldeniaDatabase through DatabaseModule, using the Android Context from
 * contextProvider. The factory keeps no copy of the result: every get() calls the module again.
 * Having one shared database therefore depends on how this binding is scoped in the graph.
 */
package com.weldenia.di;

import android.content.Context;

import com.weldenia.core.database.WeldeniaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<WeldeniaDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeldeniaDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static WeldeniaDatabase provideDatabase(Context context) {
    WeldeniaDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
    // The module must not return null; if it does, this line throws NullPointerException.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
