/*
 * Builds EditorViewModel instances for Dagger from a Context provider. get reads the provider and
 * hands the Context to newInstance, while the static create and newInstance let callers wire the
 * factory or build a view model directly.
 */
package com.weldenia.presentation.editor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<Context> contextProvider;

  public EditorViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditorViewModel get() {
    // The Context is fetched on each get rather than at construction, so the provider decides
    // whether instances share one.
    return newInstance(contextProvider.get());
  }

  public static EditorViewModel_Factory create(Provider<Context> contextProvider) {
    return new EditorViewModel_Factory(contextProvider);
  }

  public static EditorViewModel newInstance(Context context) {
    return new EditorViewModel(context);
  }
}
