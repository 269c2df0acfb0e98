/*
 * Dagger factory for the tracker. create stores a Context provider, and get reads it on each call
 * and passes the Context to newInstance, which runs the tracker constructor.
 */
package com.dornero.features.address.editing.presentation.checkout.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the concrete AddressFormCheckoutErrorEventTrackerImpl for the address form component.
 */
public final class AddressFormCheckoutErrorEventTrackerImplFactory implements Factory<AddressFormCheckoutErrorEventTrackerImpl> {
  /**
   * Despite its name, this field holds a Provider; get queries it for each new tracker.
   */
  public final Provider<Context> context;

  public AddressFormCheckoutErrorEventTrackerImplFactory(Provider<Context> context) {
    this.context = context;
  }

  public static AddressFormCheckoutErrorEventTrackerImplFactory create(Provider<Context> context) {
    return new AddressFormCheckoutErrorEventTrackerImplFactory(context);
  }

  /**
   * Callers that already hold a Context can build a tracker here without the provider.
   */
  public static AddressFormCheckoutErrorEventTrackerImpl newInstance(Context context) {
    return new AddressFormCheckoutErrorEventTrackerImpl(context);
  }

  @Override
  public AddressFormCheckoutErrorEventTrackerImpl get() {
    return newInstance(context.get());
  }
}
