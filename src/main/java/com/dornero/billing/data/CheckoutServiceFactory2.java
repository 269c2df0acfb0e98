package com.dornero.billing.data;

import com.dornero.billing.data.remote.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.p;

/**
 * Dagger factory that builds a CheckoutService from whatever Retrofit instance the provider
 * supplies at each get call.
 */
public final class CheckoutServiceFactory2 implements Factory<CheckoutService> {
  public final Provider<p> retrofitProvider;

  public CheckoutServiceFactory2(Provider<p> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    return provideCheckoutService(retrofitProvider.get());
  }

  public static CheckoutServiceFactory2 create(Provider<p> retrofitProvider) {
    return new CheckoutServiceFactory2(retrofitProvider);
  }

  public static CheckoutService provideCheckoutService(p retrofit) {
    // The result of createCheckoutService is passed through e.e before being returned, so
    // injection sees the checked value.
    return Preconditions.checkNotNullFromProvides(CheckoutServiceFactory.createCheckoutService(retrofit));
  }
}
