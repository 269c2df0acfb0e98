/*
 * Builds a CheckoutInvoiceRepository for injection: get() resolves a CheckoutService and a
 * Scheduler from its two providers and passes them, in that order, to newCheckoutRepository.
 */
package com.dornero.billing.data.remote;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CheckoutRepositoryFactory implements Factory<CheckoutInvoiceRepository> {
  public final Provider<CheckoutService> serviceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public CheckoutRepositoryFactory(Provider<CheckoutService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckoutInvoiceRepository get() {
    // Each call resolves both providers and constructs a new repository, so nothing is cached at
    // this level.
    return newCheckoutRepository(serviceProvider.get(), schedulerProvider.get());
  }

  public static CheckoutRepositoryFactory create(Provider<CheckoutService> serviceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CheckoutRepositoryFactory(serviceProvider, schedulerProvider);
  }

  public static CheckoutInvoiceRepository newCheckoutRepository(CheckoutService service,
      Scheduler scheduler) {
    return new CheckoutInvoiceRepository(service, scheduler);
  }
}
