/*
 * Supplies TrackCampaignInteractorImpl instances to Dagger from a BannerRepository provider:
 * create wraps the provider, and get() resolves a repository and hands it to newInstance, which
 * calls the constructor.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerSupplementInteractorFactory implements Factory<TrackCampaignInteractorImpl> {

    public final Provider<BannerRepository> repositoryProvider;

    public BannerSupplementInteractorFactory(Provider<BannerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BannerSupplementInteractorFactory create(Provider<BannerRepository> repositoryProvider) {
        return new BannerSupplementInteractorFactory(repositoryProvider);
    }

    /**
     * Static entry point that builds the implementation from an already resolved repository,
     * without going through the provider.
     */
    public static TrackCampaignInteractorImpl newInstance(BannerRepository repository) {
        return new TrackCampaignInteractorImpl(repository);
    }

    @Override
    public TrackCampaignInteractorImpl get() {
        return newInstance(repositoryProvider.get());
    }
}
