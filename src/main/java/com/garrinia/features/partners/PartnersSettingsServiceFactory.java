package com.garrinia.features.partners;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Builds the Retrofit service from a Retrofit instance that is resolved lazily.
 */
public final class PartnersSettingsServiceFactory implements Factory<PartnersSettingsService> {
  public final Provider<p> retrofitProvider;

  public PartnersSettingsServiceFactory(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public PartnersSettingsService get() {
    // Wraps the provider as Lazy, so the Retrofit instance is only obtained when the service
    // factory asks for it.
    return provideService(dagger.internal.b.a(retrofitProvider));
  }

  public static PartnersSettingsServiceFactory create(Provider<p> retrofitProvider) {
    return new PartnersSettingsServiceFactory(retrofitProvider);
  }

  public static PartnersSettingsService provideService(Lazy<p> retrofit) {
    return dagger.internal.e.e(PartnersServiceFactory.createPartnersSettingsService(retrofit));
  }
}
