/*
 * Builds CartAddressViewModel instances for injection. The two providers given at creation are
 * read on every get(), and their results go to newInstance, which calls the constructor directly.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.cart.CartRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAddressViewModelFactory implements Factory<CartAddressViewModel> {

    public final Provider<CartRepository2> cartRepositoryProvider;

    public final Provider<CartSessionManager> cartSessionManagerProvider;

    public CartAddressViewModelFactory(Provider<CartRepository2> cartRepositoryProvider, Provider<CartSessionManager> cartSessionManagerProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.cartSessionManagerProvider = cartSessionManagerProvider;
    }

    @Override
    public CartAddressViewModel get() {
        // Nothing is cached, so each call yields a new view model and asks both providers again,
        // the repository before the session manager.
        return newInstance(cartRepositoryProvider.get(), cartSessionManagerProvider.get());
    }

    public static CartAddressViewModelFactory create(Provider<CartRepository2> cartRepositoryProvider, Provider<CartSessionManager> cartSessionManagerProvider) {
        return new CartAddressViewModelFactory(cartRepositoryProvider, cartSessionManagerProvider);
    }

    /**
     * Static form for callers that already hold both dependencies and need no providers.
     */
    public static CartAddressViewModel newInstance(CartRepository2 cartRepository, CartSessionManager cartSessionManager) {
        return new CartAddressViewModel(cartRepository, cartSessionManager);
    }
}
