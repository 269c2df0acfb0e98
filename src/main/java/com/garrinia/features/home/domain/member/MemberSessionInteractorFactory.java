/*
 * Supplies SetPopInSeenImpl instances to Dagger from a MemberRepository provider; get() resolves
 * the provider and builds a new instance through newInstance.
 */
package com.garrinia.features.home.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberSessionInteractorFactory implements Factory<SetPopInSeenImpl> {

    public final Provider<MemberRepository> repositoryProvider;

    public MemberSessionInteractorFactory(Provider<MemberRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MemberSessionInteractorFactory create(Provider<MemberRepository> repositoryProvider) {
        return new MemberSessionInteractorFactory(repositoryProvider);
    }

    /**
     * Builds the implementation directly from a resolved repository, for callers that skip the
     * provider.
     */
    public static SetPopInSeenImpl newInstance(MemberRepository repository) {
        return new SetPopInSeenImpl(repository);
    }

    @Override
    public SetPopInSeenImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
