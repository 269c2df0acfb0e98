/*
 * Dagger factory that wraps a ValidationService in a ValidationRemoteStoreImpl. create only keeps
 * the service provider. Each get resolves the service and constructs a new store around it, so
 * whether the service instance is shared is up to that provider.
 */
package com.garrinia.features.userengagement.registration.remote.validation;

import com.garrinia.features.userengagement.registration.remote.validation.service.ValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationRemoteSourceFactory implements Factory<ValidationRemoteStoreImpl> {
    public final Provider<ValidationService> serviceProvider;

    public ValidationRemoteSourceFactory(Provider<ValidationService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ValidationRemoteSourceFactory create(Provider<ValidationService> serviceProvider) {
        return new ValidationRemoteSourceFactory(serviceProvider);
    }

    public static ValidationRemoteStoreImpl newInstance(ValidationService service) {
        return new ValidationRemoteStoreImpl(service);
    }

    @Override
    public ValidationRemoteStoreImpl get() {
        return newInstance(serviceProvider.get());
    }
}
