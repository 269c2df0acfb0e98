/*
 * Dagger Factory that builds the cart list's CartAdapterBinder. It hands a presenter, string
 * resources, a price formatter, a discount calculator and a tag formatter to
 * CartModule.createCartAdapter. get pulls one value from each provider at call time and passes
 * them in a fixed order. The static provideCartAdapter does the same build for callers that
 * already hold the five instances.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterBinder;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterPresenter;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.tagformatter.TagFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAdapterItemFactory implements Factory<CartAdapterBinder> {
  public final CartModule module;

  public final Provider<CartAdapterPresenter> presenterProvider;

  public final Provider<ResourceStrings> utilsProvider;

  public final Provider<PriceFormatter> marketplaceUtilsProvider;

  public final Provider<DiscountCalculator> cartUtilsProvider;

  public final Provider<TagFormatter> formatterProvider;

  public CartAdapterItemFactory(CartModule module,
      Provider<CartAdapterPresenter> presenterProvider,
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<DiscountCalculator> cartUtilsProvider,
      Provider<TagFormatter> formatterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
    this.marketplaceUtilsProvider = marketplaceUtilsProvider;
    this.cartUtilsProvider = cartUtilsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public CartAdapterBinder get() {
    // Every get call asks each provider again. Whether the five dependencies are shared or fresh
    // therefore depends on how those providers are bound.
    return provideCartAdapter(module, presenterProvider.get(), utilsProvider.get(), marketplaceUtilsProvider.get(), cartUtilsProvider.get(), formatterProvider.get());
  }

  public static CartAdapterItemFactory create(CartModule module,
      Provider<CartAdapterPresenter> presenterProvider,
      Provider<ResourceStrings> utilsProvider,
      Provider<PriceFormatter> marketplaceUtilsProvider,
      Provider<DiscountCalculator> cartUtilsProvider,
      Provider<TagFormatter> formatterProvider) {
    // Equivalent to calling the constructor with the same arguments.
    return new CartAdapterItemFactory(module, presenterProvider, utilsProvider, marketplaceUtilsProvider, cartUtilsProvider, formatterProvider);
  }

  public static CartAdapterBinder provideCartAdapter(CartModule module, CartAdapterPresenter presenter,
      ResourceStrings utils, PriceFormatter marketplaceUtils, DiscountCalculator cartUtils,
      TagFormatter formatter) {
    // checkNotNullFromProvides throws NullPointerException if createCartAdapter returns null, so a
    // null binder never reaches the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCartAdapter(presenter, utils, marketplaceUtils, cartUtils, formatter));
  }
}
