/*
 * Builds a GetCartInteractorImpl whose only dependency is the cart interaction repository. The
 * provider held since create() is resolved on every get(), and the result is passed through
 * newInstance() to the constructor.
 */
package com.dornero.cart.interaction.domain;

import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creator of cart get interactor with dependencies injected.
 */
public final class GetCartInteractorFactory implements Factory<GetCartInteractorImpl> {

    public final Provider<CartInteractionRepository> repositoryProvider;

    public GetCartInteractorFactory(Provider<CartInteractionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCartInteractorFactory create(Provider<CartInteractionRepository> repositoryProvider) {
        return new GetCartInteractorFactory(repositoryProvider);
    }

    /**
     * Usable without a provider when the repository has already been resolved.
     */
    public static GetCartInteractorImpl newInstance(CartInteractionRepository repository) {
        return new GetCartInteractorImpl(repository);
    }

    @Override
    public GetCartInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
