/*
 * Builds a ClearCartInteractorImpl around the cart interaction repository. create() keeps the
 * repository provider, and every get() resolves it and constructs a new interactor, so no
 * interactor is shared between calls.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart clear interactor with dependencies injected.
 */
public final class ClearCartInteractorFactory implements Factory<ClearCartInteractorImpl> {

    /**
     * Declared against the repository interface rather than an implementation class.
     */
    public final Provider<CartInteractionRepository> repositoryProvider;

    public ClearCartInteractorFactory(Provider<CartInteractionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ClearCartInteractorFactory create(Provider<CartInteractionRepository> repositoryProvider) {
        return new ClearCartInteractorFactory(repositoryProvider);
    }

    public static ClearCartInteractorImpl newInstance(CartInteractionRepository repository) {
        return new ClearCartInteractorImpl(repository);
    }

    @Override
    public ClearCartInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
