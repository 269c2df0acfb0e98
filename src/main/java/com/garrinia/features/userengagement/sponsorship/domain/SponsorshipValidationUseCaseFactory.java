/*
 * Supplies code-validation interactors backed by a validation repository provider. Of the three
 * domain factories here, it is the only one that depends on the validation repository rather than
 * the general sponsorship repository.
 */
package com.garrinia.features.userengagement.sponsorship.domain;

import com.garrinia.features.userengagement.sponsorship.domain.repository.SponsorshipValidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipValidationUseCaseFactory implements Factory<SponsorshipValidationInteractor> {
    public final Provider<SponsorshipValidationRepository> validationRepository;

    public SponsorshipValidationUseCaseFactory(Provider<SponsorshipValidationRepository>
                                                       validationRepository) {
        this.validationRepository = validationRepository;
    }

    public static SponsorshipValidationUseCaseFactory create
            (Provider<SponsorshipValidationRepository> validationRepository) {
        return new SponsorshipValidationUseCaseFactory(validationRepository);
    }

    public static SponsorshipValidationInteractor newInstance(SponsorshipValidationRepository
                                                                       validationRepository) {
        // Lets a caller that already holds a resolved repository build an interactor without going
        // through a provider.
        return new SponsorshipValidationInteractor(validationRepository);
    }

    @Override
    public SponsorshipValidationInteractor get() {
        // The provider is resolved first on each call, so the repository lookup happens per
        // request and not when the factory is built.
        return newInstance(validationRepository.get());
    }
}
