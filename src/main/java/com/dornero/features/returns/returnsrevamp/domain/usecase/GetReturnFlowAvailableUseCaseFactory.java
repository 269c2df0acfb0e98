/*
 * Dagger factory for ReturnFlowAvailableUseCaseImpl. Each get asks the held Provider for a
 * repository and hands it to newInstance, so every call returns a new instance.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReturnFlowAvailableUseCaseFactory implements Factory<ReturnFlowAvailableUseCaseImpl> {
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public GetReturnFlowAvailableUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReturnFlowAvailableUseCaseImpl get() {
        // The repository is fetched here rather than in the constructor, so the provider decides
        // when it is created and whether it is shared.
        return newInstance(repositoryProvider.get());
    }

    public static GetReturnFlowAvailableUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new GetReturnFlowAvailableUseCaseFactory(repositoryProvider);
    }

    public static ReturnFlowAvailableUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new ReturnFlowAvailableUseCaseImpl(repository);
    }
}
