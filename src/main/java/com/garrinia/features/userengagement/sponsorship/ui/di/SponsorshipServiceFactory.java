/*
 * Supplies the sponsorship HTTP service by handing a Retrofit instance from the provider to the
 * service module.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SponsorshipServiceFactory implements Factory<SponsorshipService> {
  public final Provider<Retrofit> retrofitProvider;

  public SponsorshipServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SponsorshipService get() {
    // The Retrofit provider is resolved per call. With RetrofitFactory behind it, each service
    // request also triggers a new module call for Retrofit.
    return provideSponsorshipService(retrofitProvider.get());
  }

  public static SponsorshipServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SponsorshipServiceFactory(retrofitProvider);
  }

  public static SponsorshipService provideSponsorshipService(Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException rather than later in
    // the remote store.
    return Preconditions.checkNotNullFromProvides(SponsorshipServiceModule.INSTANCE.provideSponsorshipService(retrofit));
  }
}
