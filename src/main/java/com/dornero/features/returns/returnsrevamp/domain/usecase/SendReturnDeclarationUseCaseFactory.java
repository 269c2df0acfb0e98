/*
 * Dagger factory for SendReturnDeclarationUseCaseImpl. The constructor or create stores a
 * repository Provider, and get resolves it on each call and builds a new instance through
 * newInstance.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReturnDeclarationUseCaseFactory implements Factory<SendReturnDeclarationUseCaseImpl> {
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public SendReturnDeclarationUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SendReturnDeclarationUseCaseImpl get() {
        // A failure inside the provider's get surfaces here, when the factory is asked for an
        // instance, not when the factory is created.
        return newInstance(repositoryProvider.get());
    }

    public static SendReturnDeclarationUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new SendReturnDeclarationUseCaseFactory(repositoryProvider);
    }

    public static SendReturnDeclarationUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new SendReturnDeclarationUseCaseImpl(repository);
    }
}
