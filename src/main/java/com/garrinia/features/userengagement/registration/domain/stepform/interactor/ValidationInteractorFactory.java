/*
 * Dagger factory that builds ValidateEmailInteractorImpl around a ValidationRepository. create
 * only stores the provider. The repository is obtained later, inside get, and newInstance wraps it
 * in a new implementation.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.stepform.repository.ValidationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationInteractorFactory implements Factory<ValidateEmailInteractorImpl> {
    public final Provider<ValidationRepository> validationRepositoryProvider;

    public ValidationInteractorFactory(Provider<ValidationRepository> validationRepositoryProvider) {
        this.validationRepositoryProvider = validationRepositoryProvider;
    }

    public static ValidationInteractorFactory create(Provider<ValidationRepository> validationRepositoryProvider) {
        return new ValidationInteractorFactory(validationRepositoryProvider);
    }

    public static ValidateEmailInteractorImpl newInstance(ValidationRepository validationRepository) {
        return new ValidateEmailInteractorImpl(validationRepository);
    }

    @Override
    public ValidateEmailInteractorImpl get() {
        // Each call returns a distinct instance, but repeated calls may still share one repository
        // if its provider is scoped.
        return newInstance(validationRepositoryProvider.get());
    }
}
