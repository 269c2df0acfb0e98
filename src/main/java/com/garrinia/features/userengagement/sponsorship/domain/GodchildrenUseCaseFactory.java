/*
 * Builds the interactor that loads the godchild list from a provider of the sponsorship
 * repository. The static create and newInstance paths let the object graph either hold this
 * factory or build an interactor directly from a resolved repository.
 */
package com.garrinia.features.userengagement.sponsorship.domain;

import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GodchildrenUseCaseFactory implements Factory<GetGodchildListInteractor> {
    public final Provider<SponsorshipRepository> repository;

    public GodchildrenUseCaseFactory(Provider<SponsorshipRepository> repository) {
        this.repository = repository;
    }

    public static GodchildrenUseCaseFactory create(Provider<SponsorshipRepository> repository) {
        return new GodchildrenUseCaseFactory(repository);
    }

    public static GetGodchildListInteractor newInstance(SponsorshipRepository repository) {
        return new GetGodchildListInteractor(repository);
    }

    @Override
    public GetGodchildListInteractor get() {
        // The repository is resolved again on each call, so every get returns a new interactor.
        return newInstance(repository.get());
    }
}
