/*
 * Dagger factory for PartnersSettingsService. The service is built by
 * PartnersServiceFactory.INSTANCE from a Lazy Retrofit, not from a Retrofit object directly.
 */
package com.garrinia.features.partners;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PartnersSettingsServiceFactory implements Factory<PartnersSettingsService> {
  public final Provider<Retrofit> retrofitProvider;

  public PartnersSettingsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public PartnersSettingsService get() {
    // DoubleCheck.lazy defers retrofitProvider.get() until the Lazy is first read, then caches the
    // result. A new Lazy is made on each get(), so each service built here holds its own Lazy.
    return provideService(dagger.internal.DoubleCheck.lazy(retrofitProvider));
  }

  public static PartnersSettingsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new PartnersSettingsServiceFactory(retrofitProvider);
  }

  public static PartnersSettingsService provideService(Lazy<Retrofit> retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the creator returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PartnersServiceFactory.INSTANCE.createPartnersSettingsService(retrofit));
  }
}
