/*
 * Builds UploadViewModel instances for Dagger from nine providers: image upload, compression,
 * gallery reading, gallery saving, friends, current user, settings, feed refresh and a Context.
 * create or the constructor only stores the providers. get asks each provider for a value at call
 * time and passes the values to newInstance, which calls the view model constructor directly. Each
 * get call builds a new view model, while whether the dependencies are new or shared depends on
 * the providers themselves. The arguments are passed by position, so their order must stay in step
 * with the UploadViewModel constructor.
 */
package com.weldenia.presentation.upload;

import android.content.Context;

import com.weldenia.core.utils.GalleryPhotoReader;
import com.weldenia.core.utils.GallerySaver;
import com.weldenia.core.utils.ImageCompressor;
import com.weldenia.data.local.SettingsDataStore;
import com.weldenia.domain.usecase.auth.GetCurrentUserUseCase;
import com.weldenia.domain.usecase.feed.RefreshFeedUseCase;
import com.weldenia.domain.usecase.social.ObserveFriendsUseCase;
import com.weldenia.domain.usecase.upload.UploadImageUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  /**
   * Providers are held rather than resolved values so that each get call fetches its dependencies
   * at that moment.
   */
  private final Provider<UploadImageUseCase> uploadImageUseCaseProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  private final Provider<GalleryPhotoReader> galleryPhotoReaderProvider;

  private final Provider<GallerySaver> gallerySaverProvider;

  private final Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  private final Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider;

  private final Provider<Context> contextProvider;

  @Override
  public UploadViewModel get() {
    // Providers are queried left to right in constructor order. If one throws, no view model is
    // built and the exception reaches the caller of get.
    return newInstance(uploadImageUseCaseProvider.get(), imageCompressorProvider.get(), galleryPhotoReaderProvider.get(), gallerySaverProvider.get(), observeFriendsUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), settingsDataStoreProvider.get(), refreshFeedUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Stores the nine providers without calling them, so nothing is resolved until get runs.
   */
  public UploadViewModel_Factory(Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<GalleryPhotoReader> galleryPhotoReaderProvider, Provider<GallerySaver> gallerySaverProvider,
      Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider, Provider<Context> contextProvider) {
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.galleryPhotoReaderProvider = galleryPhotoReaderProvider;
    this.gallerySaverProvider = gallerySaverProvider;
    this.observeFriendsUseCaseProvider = observeFriendsUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.refreshFeedUseCaseProvider = refreshFeedUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that matches the constructor. It keeps no cache, so each call returns a new
   * factory.
   */
  public static UploadViewModel_Factory create(
      Provider<UploadImageUseCase> uploadImageUseCaseProvider,
      Provider<ImageCompressor> imageCompressorProvider,
      Provider<GalleryPhotoReader> galleryPhotoReaderProvider, Provider<GallerySaver> gallerySaverProvider,
      Provider<ObserveFriendsUseCase> observeFriendsUseCaseProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider, Provider<Context> contextProvider) {
    return new UploadViewModel_Factory(uploadImageUseCaseProvider, imageCompressorProvider, galleryPhotoReaderProvider, gallerySaverProvider, observeFriendsUseCaseProvider, getCurrentUserUseCaseProvider, settingsDataStoreProvider, refreshFeedUseCaseProvider, contextProvider);
  }

  /**
   * Builds a view model from values that are already resolved, bypassing the providers. Its
   * parameter order is the one get uses.
   */
  public static UploadViewModel newInstance(UploadImageUseCase uploadImageUseCase,
      ImageCompressor imageCompressor, GalleryPhotoReader galleryPhotoReader,
      GallerySaver gallerySaver, ObserveFriendsUseCase observeFriendsUseCase,
      GetCurrentUserUseCase getCurrentUserUseCase, SettingsDataStore settingsDataStore,
      RefreshFeedUseCase refreshFeedUseCase, Context context) {
    return new UploadViewModel(uploadImageUseCase, imageCompressor, galleryPhotoReader, gallerySaver, observeFriendsUseCase, getCurrentUserUseCase, settingsDataStore, refreshFeedUseCase, context);
  }
}
