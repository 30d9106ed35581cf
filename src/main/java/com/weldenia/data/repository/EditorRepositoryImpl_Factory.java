/*
 * Builds EditorRepositoryImpl around a single UploadRepository, read from its provider only when
 * get() runs. newInstance offers the same construction to callers that already hold an
 * UploadRepository.
 */
package com.weldenia.data.repository;

import com.weldenia.domain.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorRepositoryImpl_Factory implements Factory {
  private final Provider uploadRepositoryProvider;

  public EditorRepositoryImpl_Factory(Provider uploadRepositoryProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public EditorRepositoryImpl get() {
    // The domain-level UploadRepository type is cast here, so the provider must yield an
    // implementation of that interface.
    return newInstance((UploadRepository) uploadRepositoryProvider.get());
  }

  public static EditorRepositoryImpl_Factory create(Provider uploadRepositoryProvider) {
    return new EditorRepositoryImpl_Factory(uploadRepositoryProvider);
  }

  public static EditorRepositoryImpl newInstance(UploadRepository uploadRepository) {
    return new EditorRepositoryImpl(uploadRepository);
  }
}
