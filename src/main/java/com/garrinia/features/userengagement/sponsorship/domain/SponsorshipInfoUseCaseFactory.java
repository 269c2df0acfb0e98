/*
 * Supplies interactors that fetch sponsorship info. Each one is built over a repository taken from
 * the stored provider when it is requested, not when the factory is created.
 */
package com.garrinia.features.userengagement.sponsorship.domain;

import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipInfoUseCaseFactory implements Factory<GetSponsorshipInfoInteractor> {
    public final Provider<SponsorshipRepository> repository;

    public SponsorshipInfoUseCaseFactory(Provider<SponsorshipRepository> repository) {
        this.repository = repository;
    }

    public static SponsorshipInfoUseCaseFactory create(Provider<SponsorshipRepository> repository) {
        return new SponsorshipInfoUseCaseFactory(repository);
    }

    public static GetSponsorshipInfoInteractor newInstance(SponsorshipRepository repository) {
        return new GetSponsorshipInfoInteractor(repository);
    }

    @Override
    public GetSponsorshipInfoInteractor get() {
        // Nothing is cached. Every get asks the provider again and constructs a new interactor.
        return newInstance(repository.get());
    }
}
