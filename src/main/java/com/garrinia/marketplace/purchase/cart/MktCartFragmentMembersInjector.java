/*
 * Dagger members injector that sets MktCartFragment's presenter and adapter fields. injectMembers
 * first fetches a presenter from its provider, then an adapter, and writes each through the static
 * helpers. The helpers assign the fields directly, so they can also be called without a provider.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.purchase.cart.adapter.CartAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MktCartFragmentMembersInjector implements MembersInjector<MktCartFragment> {

  private final Provider<CartPresenter> presenterProvider;
  private final Provider<CartAdapter> adapterProvider;

  public MktCartFragmentMembersInjector(Provider<CartPresenter> presenterProvider, Provider<CartAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(MktCartFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(MktCartFragment instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MktCartFragment instance, CartAdapter adapter) {
    instance.adapter = adapter;
  }
}
