/*
 * Creates UploadImageUseCase objects from an UploadRepository provider. get() requests a
 * repository on each call and passes it to the static newInstance, which constructs a new use
 * case. create only stores the provider and does not query it.
 */
package com.weldenia.domain.usecase.upload;

import com.weldenia.domain.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadImageUseCase_Factory implements Factory<UploadImageUseCase> {
  private final Provider<UploadRepository> uploadRepositoryProvider;

  public UploadImageUseCase_Factory(Provider<UploadRepository> uploadRepositoryProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public UploadImageUseCase get() {
    return newInstance(uploadRepositoryProvider.get());
  }

  public static UploadImageUseCase_Factory create(
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new UploadImageUseCase_Factory(uploadRepositoryProvider);
  }

  public static UploadImageUseCase newInstance(UploadRepository uploadRepository) {
    return new UploadImageUseCase(uploadRepository);
  }
}
