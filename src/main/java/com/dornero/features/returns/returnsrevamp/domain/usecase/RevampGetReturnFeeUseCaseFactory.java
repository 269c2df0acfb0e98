/*
 * Dagger factory for RevampGetReturnFeeUseCaseImpl. The constructor only stores a repository
 * Provider, and each get resolves it and constructs a new instance through newInstance.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampGetReturnFeeUseCaseFactory implements Factory<RevampGetReturnFeeUseCaseImpl> {
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public RevampGetReturnFeeUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RevampGetReturnFeeUseCaseImpl get() {
        // Resolving at get time lets the provider's scope decide whether instances share one
        // repository.
        return newInstance(repositoryProvider.get());
    }

    /**
     * Does the same as the constructor, in a static form for callers.
     */
    public static RevampGetReturnFeeUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new RevampGetReturnFeeUseCaseFactory(repositoryProvider);
    }

    public static RevampGetReturnFeeUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new RevampGetReturnFeeUseCaseImpl(repository);
    }
}
