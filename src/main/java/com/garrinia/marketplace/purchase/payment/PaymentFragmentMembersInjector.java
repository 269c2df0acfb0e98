/*
 * Dagger members injector that fills PaymentFragment's presenter field from a provider. The static
 * method casts its Object argument, so anything other than a PaymentPresenter throws
 * ClassCastException.
 */
package com.garrinia.marketplace.purchase.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragmentMembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentFragmentMembersInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentFragment instance, Object presenter) {
    instance.presenter = (PaymentPresenter) presenter;
  }
}
