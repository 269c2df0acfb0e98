/*
 * Dagger factory that produces GetHasDeclarationUseCaseImpl instances, each one wrapping a
 * repository drawn from the stored Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclarationUseCaseFactory implements Factory<GetHasDeclarationUseCaseImpl> {
    /**
     * Only stored here; the repository is not requested until get() runs.
     */
    public final Provider<OrderReturnRepository> repositoryProvider;

    public DeclarationUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Calls the provider again on each call and builds a new use case, so two get() calls give two
     * separate objects.
     */
    @Override
    public GetHasDeclarationUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static DeclarationUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new DeclarationUseCaseFactory(repositoryProvider);
    }

    public static GetHasDeclarationUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetHasDeclarationUseCaseImpl(repository);
    }
}
