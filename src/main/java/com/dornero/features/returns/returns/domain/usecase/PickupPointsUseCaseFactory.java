/*
 * Dagger factory that supplies GetReturnDocumentUseCaseImpl objects, each wrapping an
 * OrderReturnRepository obtained from the stored Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupPointsUseCaseFactory implements Factory<GetReturnDocumentUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public PickupPointsUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call pulls a repository from the provider and hands it to newInstance, giving a new use
     * case every time.
     */
    @Override
    public GetReturnDocumentUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Equivalent to the constructor; the provider is kept for later get() calls.
     */
    public static PickupPointsUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new PickupPointsUseCaseFactory(repositoryProvider);
    }

    public static GetReturnDocumentUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetReturnDocumentUseCaseImpl(repository);
    }
}
