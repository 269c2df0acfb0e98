/*
 * Supplies the Retrofit-backed CheckoutService through PickupPointModule. get() takes a Retrofit
 * from its Provider on each call and hands it, together with the module, to the static
 * provideCheckoutService.
 */
package com.dornero.pickuppoint.data.di;

import com.dornero.pickuppoint.data.remote.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceFactory implements Factory<CheckoutService> {
  public final PickupPointModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceFactory(PickupPointModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    // This factory caches nothing. Whether each call yields a new service depends on the module
    // method and on the scope of the Retrofit provider.
    return provideCheckoutService(module, retrofitProvider.get());
  }

  public static CheckoutServiceFactory create(PickupPointModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceFactory(module, retrofitProvider);
  }

  public static CheckoutService provideCheckoutService(PickupPointModule instance,
      Retrofit retrofit) {
    // Whatever the module returns for this Retrofit instance passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.checkoutService(retrofit));
  }
}
