/*
 * Dagger factory that builds a RemotePaymentRepository around a PaymentService. The service comes
 * from an injected provider, and newInstance lets callers build one directly from a service they
 * already have.
 */
package com.garrinia.payment.feature.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePaymentRepositoryFactory implements Factory<RemotePaymentRepository> {
  public final Provider<PaymentService> retrofitServiceProvider;

  public RemotePaymentRepositoryFactory(Provider<PaymentService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public RemotePaymentRepository get() {
    // The service provider is queried on every get(), and a new repository is built each time;
    // nothing is cached here.
    return newInstance(retrofitServiceProvider.get());
  }

  public static RemotePaymentRepositoryFactory create(
      Provider<PaymentService> retrofitServiceProvider) {
    return new RemotePaymentRepositoryFactory(retrofitServiceProvider);
  }

  public static RemotePaymentRepository newInstance(PaymentService retrofitService) {
    return new RemotePaymentRepository(retrofitService);
  }
}
