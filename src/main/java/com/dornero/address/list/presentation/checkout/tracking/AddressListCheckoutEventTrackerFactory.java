/*
 * Dagger factory that builds an AddressListCheckoutEventTrackerImpl from an injected Android
 * Context. get() resolves the Context provider at call time and delegates to newInstance, so every
 * call constructs a fresh tracker. create wraps a provider into a factory, and newInstance builds
 * a tracker directly from a Context already in hand.
 */
package com.dornero.address.list.presentation.checkout.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListCheckoutEventTrackerFactory implements Factory<AddressListCheckoutEventTrackerImpl> {
  public final Provider<Context> contextProvider;

  public AddressListCheckoutEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressListCheckoutEventTrackerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AddressListCheckoutEventTrackerFactory create(Provider<Context> contextProvider) {
    return new AddressListCheckoutEventTrackerFactory(contextProvider);
  }

  public static AddressListCheckoutEventTrackerImpl newInstance(Context context) {
    return new AddressListCheckoutEventTrackerImpl(context);
  }
}
