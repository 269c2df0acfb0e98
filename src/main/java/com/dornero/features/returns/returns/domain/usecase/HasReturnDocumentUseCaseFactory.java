/*
 * Dagger factory that creates IsEligibleToReturnUseCaseImpl objects from a repository supplied by
 * its Provider.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.OrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasReturnDocumentUseCaseFactory implements Factory<IsEligibleToReturnUseCaseImpl> {
    /**
     * Left unresolved until get() runs, so building this factory does not yet require a
     * repository.
     */
    public final Provider<OrderReturnRepository> repositoryProvider;

    public HasReturnDocumentUseCaseFactory(Provider<OrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Passes a repository fetched at this moment to newInstance; every call returns a newly built
     * use case.
     */
    @Override
    public IsEligibleToReturnUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static HasReturnDocumentUseCaseFactory create(
            Provider<OrderReturnRepository> repositoryProvider) {
        return new HasReturnDocumentUseCaseFactory(repositoryProvider);
    }

    public static IsEligibleToReturnUseCaseImpl newInstance(OrderReturnRepository repository) {
        return new IsEligibleToReturnUseCaseImpl(repository);
    }
}
