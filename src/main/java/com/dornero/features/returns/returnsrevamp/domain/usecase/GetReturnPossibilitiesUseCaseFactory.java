/*
 * Dagger factory for ReturnPossibilitiesUseCaseImpl. create stores a repository Provider, and each
 * get resolves it and builds a new instance through newInstance.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReturnPossibilitiesUseCaseFactory implements Factory<ReturnPossibilitiesUseCaseImpl> {
    /**
     * Kept for the factory's lifetime and read on each get.
     */
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public GetReturnPossibilitiesUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReturnPossibilitiesUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetReturnPossibilitiesUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new GetReturnPossibilitiesUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository without a provider, for callers that already
     * hold one.
     */
    public static ReturnPossibilitiesUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new ReturnPossibilitiesUseCaseImpl(repository);
    }
}
