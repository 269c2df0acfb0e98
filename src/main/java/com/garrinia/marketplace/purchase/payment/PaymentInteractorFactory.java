/*
 * Dagger factory for the payment interactor. Each get() asks all four providers for a value and
 * hands them, together with the module, to the module's createInteractor. The retrofit cart
 * service, fraud payload provider, tracking manager and an integer are that method's inputs.
 */
package com.garrinia.marketplace.purchase.payment;

import com.garrinia.marketplace.utils.FraudnetPayloadProvider;
import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractorFactory implements Factory<PaymentContract.Interactor> {
  public final PaymentModule module;

  public final Provider<CartServiceRetrofit> retrofitProvider;

  public final Provider<FraudnetPayloadProvider> deviceInfoProvider;

  public final Provider<MixPanelManager> trackerProvider;

  /**
   * This value is unboxed to int in get(), so a null Integer from the provider throws
   * NullPointerException before the module is called.
   */
  public final Provider<Integer> intProvider;

  public PaymentInteractorFactory(PaymentModule module,
      Provider<CartServiceRetrofit> retrofitProvider,
      Provider<FraudnetPayloadProvider> deviceInfoProvider,
      Provider<MixPanelManager> trackerProvider, Provider<Integer> intProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.trackerProvider = trackerProvider;
    this.intProvider = intProvider;
  }

  @Override
  public PaymentContract.Interactor get() {
    return provideInteractor(module, retrofitProvider.get(), deviceInfoProvider.get(), trackerProvider.get(), intProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static PaymentInteractorFactory create(PaymentModule module,
      Provider<CartServiceRetrofit> retrofitProvider,
      Provider<FraudnetPayloadProvider> deviceInfoProvider,
      Provider<MixPanelManager> trackerProvider, Provider<Integer> intProvider) {
    return new PaymentInteractorFactory(module, retrofitProvider, deviceInfoProvider, trackerProvider, intProvider);
  }

  /**
   * The module's result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PaymentContract.Interactor provideInteractor(PaymentModule module,
      CartServiceRetrofit retrofit, FraudnetPayloadProvider deviceInfo, MixPanelManager tracker,
      int intValue) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(retrofit, deviceInfo, tracker, intValue));
  }
}
