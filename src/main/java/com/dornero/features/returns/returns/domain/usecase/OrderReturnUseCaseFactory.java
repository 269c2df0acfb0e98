/*
 * Dagger factory that returns GetPickupPointsUseCaseImpl instances, each built around the
 * repository that its Provider returns at call time.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderReturnUseCaseFactory implements Factory<GetPickupPointsUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public OrderReturnUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Requests a repository again on each call and returns a new use case, so this factory shares
     * nothing between callers.
     */
    @Override
    public GetPickupPointsUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static OrderReturnUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new OrderReturnUseCaseFactory(repositoryProvider);
    }

    /**
     * Usable without a Provider when a repository is already at hand.
     */
    public static GetPickupPointsUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetPickupPointsUseCaseImpl(repository);
    }
}
