/*
 * Dagger factory that builds a CheckoutRemoteDataSource from a CheckoutService and a Scheduler.
 * get() reads both providers and passes the values through newInstance, so each call constructs a
 * new data source. create() only wraps the providers, while newInstance takes ready values and
 * needs no provider at all.
 */
package com.garrinia.features.checkout.data.remote;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckoutDataSourceFactory implements Factory<CheckoutRemoteDataSource> {
  public final Provider<CheckoutService> checkoutServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public CheckoutDataSourceFactory(Provider<CheckoutService> checkoutServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckoutRemoteDataSource get() {
    return newInstance(checkoutServiceProvider.get(), schedulerProvider.get());
  }

  public static CheckoutDataSourceFactory create(Provider<CheckoutService> checkoutServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CheckoutDataSourceFactory(checkoutServiceProvider, schedulerProvider);
  }

  public static CheckoutRemoteDataSource newInstance(CheckoutService checkoutService,
      Scheduler scheduler) {
    return new CheckoutRemoteDataSource(checkoutService, scheduler);
  }
}
