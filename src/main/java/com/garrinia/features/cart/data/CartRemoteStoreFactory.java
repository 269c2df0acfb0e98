/*
 * Dagger factory that builds a CartRepositoryImpl around a CartRemoteStore. get() resolves the
 * store from the held provider and passes it to newInstance, so every get() call yields a new
 * repository instance.
 */
package com.garrinia.features.cart.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRemoteStoreFactory implements Factory<CartRepositoryImpl> {
    public final Provider<CartRemoteStore> cartRemoteStoreProvider;

    public CartRemoteStoreFactory(Provider<CartRemoteStore> provider) {
        this.cartRemoteStoreProvider = provider;
    }

    public static CartRemoteStoreFactory create(Provider<CartRemoteStore> provider) {
        return new CartRemoteStoreFactory(provider);
    }

    public static CartRepositoryImpl newInstance(CartRemoteStore cartRemoteStore) {
        return new CartRepositoryImpl(cartRemoteStore);
    }

    @Override // javax.inject.Provider
    public CartRepositoryImpl get() {
        return newInstance(this.cartRemoteStoreProvider.get());
    }
}
