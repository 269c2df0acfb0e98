/*
 * Supplies an AddressFormCheckoutEventTrackerImpl through Dagger's Factory contract. On each call,
 * get reads a Context from the stored provider and passes it to newInstance, which constructs a
 * new tracker.
 */
package com.dornero.features.address.editing.presentation.checkout.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutTrackerFactory implements Factory<AddressFormCheckoutEventTrackerImpl> {
  public final Provider<Context> context;

  public CheckoutTrackerFactory(Provider<Context> context) {
    this.context = context;
  }

  public static CheckoutTrackerFactory create(Provider<Context> context) {
    return new CheckoutTrackerFactory(context);
  }

  public static AddressFormCheckoutEventTrackerImpl newInstance(Context context) {
    return new AddressFormCheckoutEventTrackerImpl(context);
  }

  @Override
  public AddressFormCheckoutEventTrackerImpl get() {
    return newInstance(context.get());
  }
}
