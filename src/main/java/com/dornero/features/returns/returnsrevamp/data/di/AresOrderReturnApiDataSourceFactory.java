/*
 * Dagger factory that creates AresOrderReturnApiDataSource from an OkHttpClient and a base URL
 * string, handing both to RevampApiModule instead of taking a ready Retrofit instance as the
 * revamp data source factory does.
 */
package com.dornero.features.returns.returnsrevamp.data.di;

import com.dornero.features.returns.returnsrevamp.data.AresOrderReturnApiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AresOrderReturnApiDataSourceFactory implements Factory<AresOrderReturnApiDataSource> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> baseUrlProvider;

  public AresOrderReturnApiDataSourceFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AresOrderReturnApiDataSource get() {
    // Both providers are resolved on each call, so every get() asks the module again with the
    // current client and URL.
    return provideAresOrderReturnApiDataSource(clientProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static builder for the factory; it only stores the two providers.
   */
  public static AresOrderReturnApiDataSourceFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    return new AresOrderReturnApiDataSourceFactory(clientProvider, baseUrlProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides checks that the module method returned non-null and throws otherwise, so callers never get
   * null.
   */
  public static AresOrderReturnApiDataSource provideAresOrderReturnApiDataSource(
      OkHttpClient client, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(RevampApiModule.Companion.createAresDataSource(client, baseUrl));
  }
}
