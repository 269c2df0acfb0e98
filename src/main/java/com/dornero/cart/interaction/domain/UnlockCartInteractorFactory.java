/*
 * Builds an UnlockCartInteractorImpl over the cart interaction repository. The provider kept since
 * create() is resolved on every get(), and a new interactor is constructed with the result.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart unlock interactor with dependencies injected.
 */
public final class UnlockCartInteractorFactory implements Factory<UnlockCartInteractorImpl> {

    /**
     * Holds the provider unresolved, so the repository is not fetched until get() runs.
     */
    public final Provider<CartInteractionRepository> repositoryProvider;

    public UnlockCartInteractorFactory(Provider<CartInteractionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UnlockCartInteractorFactory create(Provider<CartInteractionRepository> repositoryProvider) {
        return new UnlockCartInteractorFactory(repositoryProvider);
    }

    public static UnlockCartInteractorImpl newInstance(CartInteractionRepository repository) {
        return new UnlockCartInteractorImpl(repository);
    }

    @Override
    public UnlockCartInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
