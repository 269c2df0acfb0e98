/*
 * Supplies the checkout API client for injection: get() pulls a Retrofit from the injected
 * provider and passes it to provideCheckoutService, which delegates to
 * CheckoutServiceFactory.createCheckoutService.
 */
package com.dornero.billing.data;

import com.dornero.billing.data.remote.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceFactory2 implements Factory<CheckoutService> {
  /**
   * Read on every get() call, so each call asks the provider again for its Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    return provideCheckoutService(retrofitProvider.get());
  }

  public static CheckoutServiceFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceFactory2(retrofitProvider);
  }

  /**
   * Static so it can be called with a Retrofit directly, without a factory instance; a null from
   * the delegate makes checkNotNullFromProvides throw NullPointerException.
   */
  public static CheckoutService provideCheckoutService(Retrofit retrofit) {
    // The result of createCheckoutService is passed through checkNotNullFromProvides before being returned, so
    // injection sees the checked value.
    return Preconditions.checkNotNullFromProvides(CheckoutServiceFactory.createCheckoutService(retrofit));
  }
}
