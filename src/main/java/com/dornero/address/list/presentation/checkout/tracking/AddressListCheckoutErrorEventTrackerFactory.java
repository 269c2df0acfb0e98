/*
 * Builds AddressListCheckoutErrorEventTrackerImpl objects for Dagger from a Context provider.
 * create wraps the provider, and get and newInstance end in the same constructor call.
 */
package com.dornero.address.list.presentation.checkout.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AddressListCheckoutErrorEventTrackerImpl; get() resolves the Context provider on
 * every call, so each call yields a new tracker instance.
 */
public final class AddressListCheckoutErrorEventTrackerFactory implements Factory<AddressListCheckoutErrorEventTrackerImpl> {
  public final Provider<Context> contextProvider;

  public AddressListCheckoutErrorEventTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressListCheckoutErrorEventTrackerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AddressListCheckoutErrorEventTrackerFactory create(Provider<Context> contextProvider) {
    return new AddressListCheckoutErrorEventTrackerFactory(contextProvider);
  }

  /**
   * Builds a tracker directly from a Context without a provider; get calls this after asking
   * contextProvider for the Context.
   */
  public static AddressListCheckoutErrorEventTrackerImpl newInstance(Context context) {
    return new AddressListCheckoutErrorEventTrackerImpl(context);
  }
}
