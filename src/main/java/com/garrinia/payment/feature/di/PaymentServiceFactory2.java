/*
 * Dagger factory that turns a Retrofit instance into a PaymentService through
 * PaymentServiceFactory.createPaymentService, and rejects a null result.
 */
package com.garrinia.payment.feature.di;

import com.garrinia.payment.feature.data.remote.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PaymentServiceFactory2 implements Factory<PaymentService> {
  public final Provider<Retrofit> retrofitProvider;

  public PaymentServiceFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentService get() {
    // Retrofit is requested again on every get(), and the resulting service is not cached here.
    return providePaymentService(retrofitProvider.get());
  }

  public static PaymentServiceFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new PaymentServiceFactory2(retrofitProvider);
  }

  public static PaymentService providePaymentService(Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides rejects a null service from the module method.
    return Preconditions.checkNotNullFromProvides(PaymentServiceFactory.createPaymentService(retrofit));
  }
}
