/*
 * Builds CartItemsViewModel from ten dependency providers. They cover cart reads and edits, item
 * event and error tracking, the frozen-cart tracker, the empty-cart image selector, loyalty and
 * cart mapping, and promotion state. The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() then pulls one value from each provider and hands them to
 * newInstance() in the order the CartItemsViewModel constructor expects. create() and
 * newInstance() are static entry points for building the factory or the view model directly.
 */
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
 * Field names do not always match the types they hold: cartTracker holds the CartTrackingMapper
 * provider, imageUrlProvider the CartEmptyImageSelector provider, premiumMapper the
 * LoyaltyStateMapper provider, orderPipeMapper the CartMapper provider and promotionPresenter the
 * PromotionStateFactory provider. When changing the wiring, match fields by type rather than by
 * name.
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
	 * Each parameter is copied into the field of the same type in declaration order. Adding or
	 * removing a dependency means changing this constructor, create(), newInstance() and get()
	 * together so that the positional arguments stay aligned.
	 */
	public CartViewModelFactory(Provider<CartItemsInteractor> cartItemsInteractorProvider, Provider<CartItemsModificationInteractor> cartItemsModificationInteractorProvider, Provider<CartItemsEventTracker> cartItemsEventTrackerProvider, Provider<CartTrackingMapper> cartTrackingMapperProvider, Provider<CartItemsErrorTracker> cartItemsErrorTrackerProvider, Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider, Provider<CartEmptyImageSelector> cartEmptyImageSelectorProvider, Provider<LoyaltyStateMapper> loyaltyStateMapperProvider, Provider<CartMapper> cartMapperProvider, Provider<PromotionStateFactory> promotionStateFactoryProvider) {
		itemsInteractor = cartItemsInteractorProvider;
		modificationInteractor = cartItemsModificationInteractorProvider;
		eventTracker = cartItemsEventTrackerProvider;
		cartTracker = cartTrackingMapperProvider;
		errorTracker = cartItemsErrorTrackerProvider;
		frozenEventsTracker = frozenCartEventsTrackerProvider;
		imageUrlProvider = cartEmptyImageSelectorProvider;
		premiumMapper = loyaltyStateMapperProvider;
		orderPipeMapper = cartMapperProvider;
		promotionPresenter = promotionStateFactoryProvider;
	}

	public static CartViewModelFactory create(Provider<CartItemsInteractor> cartItemsInteractorProvider, Provider<CartItemsModificationInteractor> cartItemsModificationInteractorProvider, Provider<CartItemsEventTracker> cartItemsEventTrackerProvider, Provider<CartTrackingMapper> cartTrackingMapperProvider, Provider<CartItemsErrorTracker> cartItemsErrorTrackerProvider, Provider<FrozenCartEventsTracker> frozenCartEventsTrackerProvider, Provider<CartEmptyImageSelector> cartEmptyImageSelectorProvider, Provider<LoyaltyStateMapper> loyaltyStateMapperProvider, Provider<CartMapper> cartMapperProvider, Provider<PromotionStateFactory> promotionStateFactoryProvider) {
		return new CartViewModelFactory(cartItemsInteractorProvider, cartItemsModificationInteractorProvider, cartItemsEventTrackerProvider, cartTrackingMapperProvider, cartItemsErrorTrackerProvider, frozenCartEventsTrackerProvider, cartEmptyImageSelectorProvider, loyaltyStateMapperProvider, cartMapperProvider, promotionStateFactoryProvider);
	}

	/**
	 * The arguments are forwarded to the CartItemsViewModel constructor in exactly the order
	 * received. This order is the single place where positions are matched to that constructor.
	 */
	public static CartItemsViewModel newInstance(CartItemsInteractor cartItemsInteractor, CartItemsModificationInteractor cartItemsModificationInteractor, CartItemsEventTracker cartItemsEventTracker, CartTrackingMapper cartTrackingMapper, CartItemsErrorTracker cartItemsErrorTracker, FrozenCartEventsTracker frozenCartEventsTracker, CartEmptyImageSelector cartEmptyImageSelector, LoyaltyStateMapper loyaltyStateMapper, CartMapper cartMapper, PromotionStateFactory promotionStateFactory) {
		return new CartItemsViewModel(cartItemsInteractor, cartItemsModificationInteractor, cartItemsEventTracker, cartTrackingMapper, cartItemsErrorTracker, frozenCartEventsTracker, cartEmptyImageSelector, loyaltyStateMapper, cartMapper, promotionStateFactory);
	}

	@Override
	public CartItemsViewModel get() {
		// Each call resolves all ten providers again and returns a new CartItemsViewModel. Whether
		// the dependencies behind the view model are fresh or shared is decided by how each
		// provider is bound, not here.
		return newInstance(itemsInteractor.get(), modificationInteractor.get(), eventTracker.get(), cartTracker.get(), errorTracker.get(), frozenEventsTracker.get(), imageUrlProvider.get(), premiumMapper.get(), orderPipeMapper.get(), promotionPresenter.get());
	}
}
