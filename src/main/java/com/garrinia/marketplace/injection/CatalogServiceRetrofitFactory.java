/*
 * Dagger factory for CatalogServiceRetrofit. Each get takes a fresh Retrofit from the provider and
 * builds the service through MarketplaceModule.INSTANCE.provideCatalogServiceRetrofit. The factory
 * caches nothing.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogServiceRetrofitFactory implements Factory<CatalogServiceRetrofit> {
  public final Provider<Retrofit> retrofitProvider;

  public CatalogServiceRetrofitFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogServiceRetrofit get() {
    return provideCatalogService(retrofitProvider.get());
  }

  public static CatalogServiceRetrofitFactory create(Provider<Retrofit> retrofitProvider) {
    return new CatalogServiceRetrofitFactory(retrofitProvider);
  }

  public static CatalogServiceRetrofit provideCatalogService(Retrofit retrofit) {
    // A null service from the module throws here rather than being handed out.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideCatalogServiceRetrofit(retrofit));
  }
}
