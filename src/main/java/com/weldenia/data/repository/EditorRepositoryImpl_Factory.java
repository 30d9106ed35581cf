package com.weldenia.data.repository;

import com.weldenia.domain.repository.UploadRepository;

import m4.d_2;

import n4.a_2;

public final class EditorRepositoryImpl_Factory implements d_2 {
  private final a_2 uploadRepositoryProvider;

  public EditorRepositoryImpl_Factory(a_2 uploadRepositoryProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public EditorRepositoryImpl get() {
    // This factory has a single source. Each call yields a new EditorRepositoryImpl, and a source
    // that returns another type fails here with ClassCastException.
    return newInstance((UploadRepository) uploadRepositoryProvider.get());
  }

  public static EditorRepositoryImpl_Factory create(a_2 uploadRepositoryProvider) {
    return new EditorRepositoryImpl_Factory(uploadRepositoryProvider);
  }

  public static EditorRepositoryImpl newInstance(UploadRepository uploadRepository) {
    return new EditorRepositoryImpl(uploadRepository);
  }
}
