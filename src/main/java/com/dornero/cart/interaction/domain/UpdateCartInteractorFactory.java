/*
 * Builds an UpdateCartInteractorImpl over the cart interaction repository. create() wraps the
 * provider in a new factory, and each get() resolves it and hands the repository to newInstance(),
 * which calls the constructor.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart update interactor with dependencies injected.
 */
public final class UpdateCartInteractorFactory implements Factory<UpdateCartInteractorImpl> {

    public final Provider<CartInteractionRepository> repositoryProvider;

    public UpdateCartInteractorFactory(Provider<CartInteractionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateCartInteractorFactory create(Provider<CartInteractionRepository> repositoryProvider) {
        return new UpdateCartInteractorFactory(repositoryProvider);
    }

    public static UpdateCartInteractorImpl newInstance(CartInteractionRepository repository) {
        return new UpdateCartInteractorImpl(repository);
    }

    @Override
    public UpdateCartInteractorImpl get() {
        // Each call constructs a new interactor, and only the repository may be shared, depending
        // on what its provider returns.
        return newInstance(repositoryProvider.get());
    }
}
