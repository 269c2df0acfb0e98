/*
 * Dagger factory that builds GetOrderReturnUseCaseImpl over a repository taken from the injected
 * Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelAttributionUseCaseFactory implements Factory<GetOrderReturnUseCaseImpl> {
    /**
     * The provider is read only inside get(), never in the constructor.
     */
    public final Provider<OrderReturnRepository> repositoryProvider;

    public LabelAttributionUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetOrderReturnUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static LabelAttributionUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new LabelAttributionUseCaseFactory(repositoryProvider);
    }

    /**
     * Used by get() and by direct callers alike; it wraps the given repository in a new
     * GetOrderReturnUseCaseImpl.
     */
    public static GetOrderReturnUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetOrderReturnUseCaseImpl(repository);
    }
}
