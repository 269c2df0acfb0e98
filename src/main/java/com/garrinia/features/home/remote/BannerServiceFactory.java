/*
 * Supplies a BannerService by passing the Retrofit instance from its provider to
 * ServiceFactory.createBannerService and null-checking the result. Nothing is cached in this
 * factory: each get() asks the provider for Retrofit and calls ServiceFactory.createBannerService
 * again.
 */
package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BannerServiceFactory implements Factory<BannerService> {
  public final Provider<Retrofit> retrofitProvider;

  public BannerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static BannerServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new BannerServiceFactory(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides checks the result for null, so a null service fails here instead of at first use.
   */
  public static BannerService provideBannerService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceFactory.createBannerService(retrofit));
  }

  @Override
  public BannerService get() {
    return provideBannerService(retrofitProvider.get());
  }
}
