/*
 * Supplies ProfileRepositoryImpl instances built from the remote API, the user post local data
 * source, a post image resolver and the token store. create() or the constructor only records the
 * four providers. get() resolves each one, casts it to the expected type and passes them to
 * newInstance, which calls the repository constructor.
 */
package com.weldenia.data.repository;

import com.weldenia.data.local.TokenDataStore;
import com.weldenia.data.local.UserPostLocalDataSource;
import com.weldenia.data.remote.api.WeldeniaApi;
import com.weldenia.data.storage.PostImageResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider userPostLocalDataSourceProvider;

  private final Provider postImageResolverProvider;

  private final Provider tokenDataStoreProvider;

  /**
   * The order is api, userPostLocalDataSource, postImageResolver, tokenDataStore; because the
   * types are raw Provider, swapped arguments compile and fail later at the casts in get().
   */
  public ProfileRepositoryImpl_Factory(Provider apiProvider,
      Provider userPostLocalDataSourceProvider,
      Provider postImageResolverProvider,
      Provider tokenDataStoreProvider) {
    this.apiProvider = apiProvider;
    this.userPostLocalDataSourceProvider = userPostLocalDataSourceProvider;
    this.postImageResolverProvider = postImageResolverProvider;
    this.tokenDataStoreProvider = tokenDataStoreProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Builds a new repository per call; a provider exception propagates unchanged to the caller.
    return newInstance((WeldeniaApi) apiProvider.get(), (UserPostLocalDataSource) userPostLocalDataSourceProvider.get(), (PostImageResolver) postImageResolverProvider.get(), (TokenDataStore) tokenDataStoreProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider apiProvider,
      Provider userPostLocalDataSourceProvider,
      Provider postImageResolverProvider,
      Provider tokenDataStoreProvider) {
    return new ProfileRepositoryImpl_Factory(apiProvider, userPostLocalDataSourceProvider, postImageResolverProvider, tokenDataStoreProvider);
  }

  public static ProfileRepositoryImpl newInstance(WeldeniaApi api,
      UserPostLocalDataSource userPostLocalDataSource, PostImageResolver postImageResolver,
      TokenDataStore tokenDataStore) {
    return new ProfileRepositoryImpl(api, userPostLocalDataSource, postImageResolver, tokenDataStore);
  }
}
