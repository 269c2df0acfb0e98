/*
 * Dagger factory for LastCartInteractor: create() wraps a CartRepository provider, and get()
 * resolves a repository from it on each call and hands it to newInstance, which constructs a new
 * interactor. newInstance can also be called directly with a repository.
 */
package com.garrinia.features.cart.domain.interactor;

import com.garrinia.features.cart.domain.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastCartInteractorFactory implements Factory<LastCartInteractor> {
    public final Provider<CartRepository> repositoryProvider;

    public LastCartInteractorFactory(Provider<CartRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static LastCartInteractorFactory create(Provider<CartRepository> provider) {
        return new LastCartInteractorFactory(provider);
    }

    public static LastCartInteractor newInstance(CartRepository cartRepository) {
        return new LastCartInteractor(cartRepository);
    }

    @Override // javax.inject.Provider
    public LastCartInteractor get() {
        return newInstance(this.repositoryProvider.get());
    }
}
