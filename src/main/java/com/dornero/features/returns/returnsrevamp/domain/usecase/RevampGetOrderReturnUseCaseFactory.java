/*
 * Dagger factory that builds RevampGetOrderReturnUseCaseImpl from a repository. get resolves the
 * held Provider on each call and passes the result to newInstance, returning a new object every
 * time.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampGetOrderReturnUseCaseFactory implements Factory<RevampGetOrderReturnUseCaseImpl> {
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public RevampGetOrderReturnUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RevampGetOrderReturnUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Only wraps the given provider, and no repository is requested until get runs.
     */
    public static RevampGetOrderReturnUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new RevampGetOrderReturnUseCaseFactory(repositoryProvider);
    }

    /**
     * Also usable without Dagger when a repository is already at hand.
     */
    public static RevampGetOrderReturnUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new RevampGetOrderReturnUseCaseImpl(repository);
    }
}
