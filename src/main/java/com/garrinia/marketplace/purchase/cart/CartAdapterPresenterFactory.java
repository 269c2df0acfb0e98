/*
 * Dagger Factory that gets the cart adapter's presenter by passing the current CartPresenter to
 * CartModule.createPresenter.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAdapterPresenterFactory implements Factory<CartAdapterPresenter> {
  public final CartModule module;

  public final Provider<CartPresenter> presenterProvider;

  public CartAdapterPresenterFactory(CartModule module,
      Provider<CartPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CartAdapterPresenter get() {
    // The CartPresenter is fetched from its provider on each get call, before the module runs.
    return providePresenter(module, presenterProvider.get());
  }

  public static CartAdapterPresenterFactory create(CartModule module,
      Provider<CartPresenter> presenterProvider) {
    return new CartAdapterPresenterFactory(module, presenterProvider);
  }

  public static CartAdapterPresenter providePresenter(CartModule module, CartPresenter presenter) {
    // A null from createPresenter is turned into a NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenter(presenter));
  }
}
