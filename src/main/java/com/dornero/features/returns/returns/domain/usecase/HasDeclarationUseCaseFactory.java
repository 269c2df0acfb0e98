/*
 * Dagger factory whose get() returns a GetLabelAttributionUseCaseImpl built over an
 * OrderReturnRepository from the injected Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasDeclarationUseCaseFactory implements Factory<GetLabelAttributionUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public HasDeclarationUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call fetches a repository from the provider and builds a new use case; this factory
     * caches no instance.
     */
    @Override
    public GetLabelAttributionUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static HasDeclarationUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new HasDeclarationUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the same use case directly from a repository, for callers that already hold one.
     */
    public static GetLabelAttributionUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new GetLabelAttributionUseCaseImpl(repository);
    }
}
