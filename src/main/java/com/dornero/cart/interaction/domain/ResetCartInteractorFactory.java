/*
 * Builds a ResetCartInteractorImpl over the cart interaction repository. The stored provider is
 * resolved on each get(), and a new interactor wraps whatever repository it returns.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart reset interactor with dependencies injected.
 */
public final class ResetCartInteractorFactory implements Factory<ResetCartInteractorImpl> {

    public final Provider<CartInteractionRepository> repositoryProvider;

    public ResetCartInteractorFactory(Provider<CartInteractionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ResetCartInteractorFactory create(Provider<CartInteractionRepository> repositoryProvider) {
        return new ResetCartInteractorFactory(repositoryProvider);
    }

    /**
     * Constructs from a repository the caller has already resolved, bypassing the provider.
     */
    public static ResetCartInteractorImpl newInstance(CartInteractionRepository repository) {
        return new ResetCartInteractorImpl(repository);
    }

    @Override
    public ResetCartInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
