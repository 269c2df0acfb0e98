/*
 * Supplies a PaymentConfirmFragment with its OrdersIntentBuilder. injectMembers reads the stored
 * provider at injection time and writes intentBuilder. injectIntentBuilder sets the same field
 * from a value already in hand.
 */
package com.garrinia.features.purchase.payment;

import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentConfirmFragmentMembersInjector implements MembersInjector<PaymentConfirmFragment> {
  public static MembersInjector<PaymentConfirmFragment> create(
      Provider<OrdersIntentBuilder> intentBuilderProvider) {
    return new PaymentConfirmFragmentMembersInjector(intentBuilderProvider);
  }

  private final Provider<OrdersIntentBuilder> intentBuilderProvider;

  private PaymentConfirmFragmentMembersInjector(
      Provider<OrdersIntentBuilder> intentBuilderProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public void injectMembers(PaymentConfirmFragment instance) {
    // get is called on every injection, not once when the injector is built.
    instance.intentBuilder = intentBuilderProvider.get();
  }

  public static void injectIntentBuilder(PaymentConfirmFragment instance,
      OrdersIntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }
}
