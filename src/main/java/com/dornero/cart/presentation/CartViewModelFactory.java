package com.dornero.cart.presentation;

import com.dornero.cart.domain.CartItemsInteractor;
import com.dornero.cart.domain.CartItemsModificationInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.presentation.image.CartEmptyImageSelector;
import com.dornero.cart.presentation.tracking.CartItemsErrorTracker;
import com.dornero.cart.presentation.tracking.CartItemsEventTracker;
import com.dornero.cart.presentation.tracking.CartTrackingMapper;
import com.dornero.orderpipe.common.mapper.CartMapper;
import com.dornero.premium.mapper.LoyaltyStateMapper;
import com.dornero.promotion.presentation.PromotionStateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the cart view model. get() asks every provider anew, so scoping is decided by
 * each provider, not here.
 */
public final class CartViewModelFactory implements Factory<CartItemsViewModel> {
	public final Provider<CartItemsInteractor> itemsInteractor;
	public final Provider<CartItemsModificationInteractor> modificationInteractor;
	public final Provider<CartItemsEventTracker> eventTracker;
	public final Provider<CartTrackingMapper> cartTracker;
	public final Provider<CartItemsErrorTracker> errorTracker;
	public final Provider<FrozenCartEventsTracker> frozenEventsTracker;
	public final Provider<CartEmptyImageSelector> imageUrlProvider;
	public final Provider<LoyaltyStateMapper> premiumMapper;
	public final Provider<CartMapper> orderPipeMapper;
	public final Provider<PromotionStateFactory> promotionPresenter;

	/**
	 * Provider order must match the CartItemsViewModel constructor argument order in newInstance;
	 * swapping two providers of compatible types would wire the wrong dependency silently.
	 */
	public CartViewModelFactory(Provider<CartItemsInteractor> provider, Provider<CartItemsModificationInteractor> provider2, Provider<CartItemsEventTracker> provider3, Provider<CartTrackingMapper> provider4, Provider<CartItemsErrorTracker> provider5, Provider<FrozenCartEventsTracker> provider6, Provider<CartEmptyImageSelector> provider7, Provider<LoyaltyStateMapper> provider8, Provider<CartMapper> provider9, Provider<PromotionStateFactory> provider10) {
		itemsInteractor = provider;
		modificationInteractor = provider2;
		eventTracker = provider3;
		cartTracker = provider4;
		errorTracker = provider5;
		frozenEventsTracker = provider6;
		imageUrlProvider = provider7;
		premiumMapper = provider8;
		orderPipeMapper = provider9;
		promotionPresenter = provider10;
	}

	public static CartViewModelFactory create(Provider<CartItemsInteractor> provider, Provider<CartItemsModificationInteractor> provider2, Provider<CartItemsEventTracker> provider3, Provider<CartTrackingMapper> provider4, Provider<CartItemsErrorTracker> provider5, Provider<FrozenCartEventsTracker> provider6, Provider<CartEmptyImageSelector> provider7, Provider<LoyaltyStateMapper> provider8, Provider<CartMapper> provider9, Provider<PromotionStateFactory> provider10) {
		return new CartViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
	}

	/**
	 * Arguments are passed through in the same order the view model constructor declares them.
	 */
	public static CartItemsViewModel newInstance(CartItemsInteractor cartItemsInteractor, CartItemsModificationInteractor cartItemsModificationInteractor, CartItemsEventTracker cartItemsEventTracker, CartTrackingMapper cartTrackingMapper, CartItemsErrorTracker cartItemsErrorTracker, FrozenCartEventsTracker frozenCartEventsTracker, CartEmptyImageSelector cartEmptyImageSelector, LoyaltyStateMapper loyaltyStateMapper, CartMapper cartMapper, PromotionStateFactory promotionStateFactory) {
		return new CartItemsViewModel(cartItemsInteractor, cartItemsModificationInteractor, cartItemsEventTracker, cartTrackingMapper, cartItemsErrorTracker, frozenCartEventsTracker, cartEmptyImageSelector, loyaltyStateMapper, cartMapper, promotionStateFactory);
	}

	@Override
	public CartItemsViewModel get() {
		// Each provider is resolved once per call, in field order.
		return newInstance(itemsInteractor.get(), modificationInteractor.get(), eventTracker.get(), cartTracker.get(), errorTracker.get(), frozenEventsTracker.get(), imageUrlProvider.get(), premiumMapper.get(), orderPipeMapper.get(), promotionPresenter.get());
	}
}
