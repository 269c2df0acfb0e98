/*
 * Dagger factory that builds the add-to-cart wrapper interactor from four dependencies. Each
 * dependency comes from its own provider, and get asks all four providers again on every call
 * before passing the results to newInstance. So whether the same dependency instances are reused
 * across calls depends only on how those providers are scoped.
 */
package com.garrinia.features.cart.wrapper;

import com.dornero.cart.interaction.domain.AddItemsToCartInteractor;
import com.garrinia.features.cart.AddProductOfferHandler;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.manager.abtesting.CartAbTestChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartWrapperFactory implements Factory<AddToCartWrapperInteractor> {
    public final Provider<CartAbTestChecker> abTestManagerProvider;
    public final Provider<AddItemsToCartInteractor> addItemsInteractorProvider;
    public final Provider<CartRepository2> cartDependencyProvider;
    public final Provider<AddProductOfferHandler> cartTrackerProvider;

    /**
     * The parameters are not in the same order as the field declarations: provider2 is the A/B
     * test checker and provider4 is the offer handler, so create must be given its arguments in
     * this order.
     */
    public CartWrapperFactory(Provider<AddItemsToCartInteractor> provider, Provider<CartAbTestChecker> provider2, Provider<CartRepository2> provider3, Provider<AddProductOfferHandler> provider4) {
        this.addItemsInteractorProvider = provider;
        this.abTestManagerProvider = provider2;
        this.cartDependencyProvider = provider3;
        this.cartTrackerProvider = provider4;
    }

    public static CartWrapperFactory create(Provider<AddItemsToCartInteractor> provider, Provider<CartAbTestChecker> provider2, Provider<CartRepository2> provider3, Provider<AddProductOfferHandler> provider4) {
        return new CartWrapperFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the interactor from dependencies that are already resolved, in the same order the
     * AddToCartWrapperInteractor constructor takes them, and bypasses the providers entirely.
     */
    public static AddToCartWrapperInteractor newInstance(AddItemsToCartInteractor addItemsToCartInteractor, CartAbTestChecker cartAbTestChecker, CartRepository2 cartRepository2, AddProductOfferHandler cartPricing) {
        return new AddToCartWrapperInteractor(addItemsToCartInteractor, cartAbTestChecker, cartRepository2, cartPricing);
    }

    @Override
    public AddToCartWrapperInteractor get() {
        // The providers are asked in argument order: the add-items interactor, then the A/B
        // checker, then the repository, then the offer handler.
        return newInstance(this.addItemsInteractorProvider.get(), this.abTestManagerProvider.get(), this.cartDependencyProvider.get(), this.cartTrackerProvider.get());
    }
}
