/*
 * Dagger factory for CartAdapter. Each get() builds a new adapter around the binder taken from
 * presenterProvider. create wraps a provider, and newInstance builds an adapter directly from a
 * binder.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAdapterFactory implements Factory<CartAdapter> {
  public final Provider<CartAdapterBinder> presenterProvider;

  public CartAdapterFactory(Provider<CartAdapterBinder> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CartAdapter get() {
    return newInstance(presenterProvider.get());
  }

  public static CartAdapterFactory create(Provider<CartAdapterBinder> presenterProvider) {
    return new CartAdapterFactory(presenterProvider);
  }

  public static CartAdapter newInstance(CartAdapterBinder presenter) {
    return new CartAdapter(presenter);
  }
}
