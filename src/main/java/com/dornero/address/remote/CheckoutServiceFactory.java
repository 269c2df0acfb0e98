/*
 * Dagger factory that supplies the CheckoutService built by ServiceFactory.createCheckoutService
 * from the injected Retrofit instance. get() resolves the Retrofit provider on each call and
 * delegates to newInstance. create wraps a provider into a factory, and newInstance can be called
 * directly when a Retrofit instance is already available.
 */
package com.dornero.address.remote;

import com.dornero.address.remote.service.CheckoutService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceFactory implements Factory<CheckoutService> {
  public final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    return newInstance(retrofitProvider.get());
  }

  public static CheckoutServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceFactory(retrofitProvider);
  }

  /**
   * A null from createCheckoutService makes this throw a NullPointerException instead of handing
   * null to the code that depends on the service.
   */
  public static CheckoutService newInstance(Retrofit retrofit) {
    // The created service goes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.createCheckoutService(retrofit));
  }
}
