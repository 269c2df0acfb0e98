package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds CatalogApi from the shared Retrofit instance.
 */
public final class CatalogApiFactory implements Factory<CatalogApi> {
  public final Provider<p> retrofitProvider;

  public CatalogApiFactory(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CatalogApiFactory create(Provider<p> retrofitProvider) {
    return new CatalogApiFactory(retrofitProvider);
  }

  /**
   * e.e checks the result for null, so a null service fails here instead of at first use.
   */
  public static CatalogApi provideCatalogApi(p retrofit) {
    return e.e(ServiceFactory.createCatalogApi(retrofit));
  }

  @Override
  public CatalogApi get() {
    return provideCatalogApi(retrofitProvider.get());
  }
}
