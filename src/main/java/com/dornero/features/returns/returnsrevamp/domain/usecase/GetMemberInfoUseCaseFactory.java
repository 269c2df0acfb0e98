/*
 * Dagger factory that builds MemberInfoUseCaseImpl. Each get call pulls a repository from the
 * stored Provider at that moment and passes it to newInstance, so every call builds a new object.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMemberInfoUseCaseFactory implements Factory<MemberInfoUseCaseImpl> {
    public final Provider<RevampOrderReturnRepository> repositoryProvider;

    public GetMemberInfoUseCaseFactory(Provider<RevampOrderReturnRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MemberInfoUseCaseImpl get() {
        return newInstance(repositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the provider, and nothing is resolved until get runs.
     */
    public static GetMemberInfoUseCaseFactory create(Provider<RevampOrderReturnRepository> repositoryProvider) {
        return new GetMemberInfoUseCaseFactory(repositoryProvider);
    }

    public static MemberInfoUseCaseImpl newInstance(RevampOrderReturnRepository repository) {
        return new MemberInfoUseCaseImpl(repository);
    }
}
