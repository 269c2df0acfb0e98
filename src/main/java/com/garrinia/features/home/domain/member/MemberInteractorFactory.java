/*
 * Supplies RetrieveMemberSessionDataImpl instances to Dagger: the stored MemberRepository provider
 * is resolved on each get() and the repository is passed to the constructor through newInstance.
 */
package com.garrinia.features.home.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberInteractorFactory implements Factory<RetrieveMemberSessionDataImpl> {

    public final Provider<MemberRepository> repositoryProvider;

    public MemberInteractorFactory(Provider<MemberRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MemberInteractorFactory create(Provider<MemberRepository> repositoryProvider) {
        return new MemberInteractorFactory(repositoryProvider);
    }

    public static RetrieveMemberSessionDataImpl newInstance(MemberRepository repository) {
        return new RetrieveMemberSessionDataImpl(repository);
    }

    @Override
    public RetrieveMemberSessionDataImpl get() {
        // Nothing is cached here; each call yields a new implementation.
        return newInstance(repositoryProvider.get());
    }
}
