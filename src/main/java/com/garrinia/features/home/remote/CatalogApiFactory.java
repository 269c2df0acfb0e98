/*
 * Supplies a CatalogApi by passing the Retrofit instance from its provider to
 * ServiceFactory.createCatalogApi and null-checking the result. The factory holds no instance of
 * its own, so each get() fetches Retrofit again and repeats the creation call.
 */
package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogApiFactory implements Factory<CatalogApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CatalogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CatalogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CatalogApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides checks the result for null, so a null service fails here instead of at first use.
   */
  public static CatalogApi provideCatalogApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceFactory.createCatalogApi(retrofit));
  }

  @Override
  public CatalogApi get() {
    return provideCatalogApi(retrofitProvider.get());
  }
}
