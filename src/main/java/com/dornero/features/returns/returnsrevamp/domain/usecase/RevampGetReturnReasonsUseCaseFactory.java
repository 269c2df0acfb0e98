/*
 * Dagger factory for RevampGetReturnReasonsUseCaseImpl. Each get resolves the stored repository
 * Provider and passes the repository to newInstance, so repeated calls give separate instances.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampGetReturnReasonsUseCaseFactory implements Factory<RevampGetReturnReasonsUseCaseImpl> {
    /**
     * Never resolved in the constructor, only inside get.
     */
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public RevampGetReturnReasonsUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RevampGetReturnReasonsUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    public static RevampGetReturnReasonsUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new RevampGetReturnReasonsUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository already in hand, without going through a
     * Provider.
     */
    public static RevampGetReturnReasonsUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new RevampGetReturnReasonsUseCaseImpl(repository);
    }
}
