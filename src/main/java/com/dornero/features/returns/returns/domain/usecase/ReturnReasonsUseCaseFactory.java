/*
 * Dagger factory that creates HasReturnDocumentUseCaseImpl objects around an OrderReturnRepository
 * from its Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnReasonsUseCaseFactory implements Factory<HasReturnDocumentUseCaseImpl> {
    public final Provider<OrderReturnRepository> repositoryProvider;

    public ReturnReasonsUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Queries the provider each time and returns a newly built use case, so callers never receive
     * a shared instance from this factory.
     */
    @Override
    public HasReturnDocumentUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static ReturnReasonsUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new ReturnReasonsUseCaseFactory(repositoryProvider);
    }

    /**
     * Wraps a given repository directly and skips the Provider.
     */
    public static HasReturnDocumentUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new HasReturnDocumentUseCaseImpl(repository);
    }
}
