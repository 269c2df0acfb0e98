/*
 * Dagger factory that wraps a RegistrationService in a RegistrationRemoteStoreImpl. create only
 * keeps the service provider. Each get resolves the service and builds a new store around it, so
 * any reuse or scoping of the service is decided by that provider, not here.
 */
package com.garrinia.features.userengagement.registration.remote.registration;

import com.garrinia.features.userengagement.registration.remote.registration.service.RegistrationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRemoteSourceFactory implements Factory<RegistrationRemoteStoreImpl> {
    public final Provider<RegistrationService> serviceProvider;

    public RegistrationRemoteSourceFactory(Provider<RegistrationService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static RegistrationRemoteSourceFactory create(Provider<RegistrationService> serviceProvider) {
        return new RegistrationRemoteSourceFactory(serviceProvider);
    }

    public static RegistrationRemoteStoreImpl newInstance(RegistrationService service) {
        return new RegistrationRemoteStoreImpl(service);
    }

    @Override
    public RegistrationRemoteStoreImpl get() {
        return newInstance(serviceProvider.get());
    }
}
