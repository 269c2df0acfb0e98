package com.garrinia.features.home.remote;

import dagger.internal.Factory;
import dagger.internal.e;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds BannerService from the shared Retrofit instance.
 */
public final class BannerServiceFactory implements Factory<BannerService> {
  /**
   * Read on every get call, so each call builds a new service unless the binding is scoped.
   */
  public final Provider<p> retrofitProvider;

  public BannerServiceFactory(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static BannerServiceFactory create(Provider<p> retrofitProvider) {
    return new BannerServiceFactory(retrofitProvider);
  }

  /**
   * e.e checks the result for null, so a null service fails here instead of at first use.
   */
  public static BannerService provideBannerService(p retrofit) {
    return e.e(ServiceFactory.createBannerService(retrofit));
  }

  @Override
  public BannerService get() {
    return provideBannerService(retrofitProvider.get());
  }
}
