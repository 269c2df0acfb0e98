/*
 * Supplies RetrieveSectionBannerInteractorImpl instances to Dagger: the factory holds a
 * BannerRepository provider, and each get() call pulls a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerInteractorFactory implements Factory<RetrieveSectionBannerInteractorImpl> {

    public final Provider<BannerRepository> repositoryProvider;

    public BannerInteractorFactory(Provider<BannerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BannerInteractorFactory create(Provider<BannerRepository> repositoryProvider) {
        return new BannerInteractorFactory(repositoryProvider);
    }

    public static RetrieveSectionBannerInteractorImpl newInstance(BannerRepository repository) {
        return new RetrieveSectionBannerInteractorImpl(repository);
    }

    @Override
    public RetrieveSectionBannerInteractorImpl get() {
        // A new implementation is built on every call; any sharing of the repository comes from
        // the provider, not from this class.
        return newInstance(repositoryProvider.get());
    }
}
