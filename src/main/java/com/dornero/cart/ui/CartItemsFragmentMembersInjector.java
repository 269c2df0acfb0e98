/*
 * Sets dependencies directly on a CartItemsFragment's fields through static methods, one per
 * dependency. The fields must be visible from this package for the assignments to compile. Each
 * method overwrites the field, so calling it again replaces the earlier value.
 */
package com.dornero.cart.ui;

import com.dornero.cart.presentation.CartItemsViewModel;
import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.premium.ui.BannerFragmentFactory;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class CartItemsFragmentMembersInjector {
	/**
	 * The BannerFragmentFactory is stored in premiumFragmentProvider, and the
	 * OrderPipeIntentFactory below is stored in router.
	 */
	public static void injectPremiumUi(CartItemsFragment cartItemsFragment, BannerFragmentFactory bannerFragmentFactory) {
		cartItemsFragment.premiumFragmentProvider = bannerFragmentFactory;
	}

	public static void injectCommonUi(CartItemsFragment cartItemsFragment, OrderPipeIntentFactory orderPipeIntentFactory) {
		cartItemsFragment.router = orderPipeIntentFactory;
	}

	public static void injectViewModel(CartItemsFragment cartItemsFragment, ViewModelFactory<CartItemsViewModel> viewModelFactory) {
		cartItemsFragment.viewModelFactory = viewModelFactory;
	}
}
