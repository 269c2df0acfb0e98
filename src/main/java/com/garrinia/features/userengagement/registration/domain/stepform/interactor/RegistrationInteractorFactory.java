/*
 * Dagger factory that builds a RegistrationInteractorImpl from an AdvertisingIdProvider and a
 * RegistrationRepository. create only stores the two providers. get then pulls one instance from
 * each provider and passes them, in that order, to newInstance, which constructs a new
 * implementation on every call.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.stepform.repository.RegistrationRepository;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationInteractorFactory implements Factory<RegistrationInteractorImpl> {
    /**
     * Supplies the first constructor argument; get reads from it on each call and never caches the
     * result.
     */
    public final Provider<AdvertisingIdProvider> validationProvider;
    public final Provider<RegistrationRepository> registrationRepositoryProvider;

    public RegistrationInteractorFactory(Provider<AdvertisingIdProvider> validationProvider, Provider<RegistrationRepository> registrationRepositoryProvider) {
        this.validationProvider = validationProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
    }

    public static RegistrationInteractorFactory create(Provider<AdvertisingIdProvider> validationProvider, Provider<RegistrationRepository> registrationRepositoryProvider) {
        return new RegistrationInteractorFactory(validationProvider, registrationRepositoryProvider);
    }

    /**
     * Builds the implementation straight from resolved dependencies, bypassing the providers; the
     * argument order must match the RegistrationInteractorImpl constructor.
     */
    public static RegistrationInteractorImpl newInstance(AdvertisingIdProvider validationProvider, RegistrationRepository registrationRepository) {
        return new RegistrationInteractorImpl(validationProvider, registrationRepository);
    }

    @Override
    public RegistrationInteractorImpl get() {
        // Dependencies are resolved at call time, so whether the interactor shares them with other
        // objects depends on how those providers are scoped.
        return newInstance(validationProvider.get(), registrationRepositoryProvider.get());
    }
}
