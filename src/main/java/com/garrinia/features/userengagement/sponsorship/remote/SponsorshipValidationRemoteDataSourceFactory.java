/*
 * Supplies the remote store that checks sponsorship codes, built over the validation HTTP service
 * held by the provider. It follows the same create, newInstance and get pattern as the other
 * remote factory and differs only in the service type.
 */
package com.garrinia.features.userengagement.sponsorship.remote;

import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipValidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipValidationRemoteDataSourceFactory implements Factory<SponsorshipValidationRemoteStoreImpl> {
    public final Provider<SponsorshipValidationService> service;

    public SponsorshipValidationRemoteDataSourceFactory(Provider<SponsorshipValidationService>
                                                                service) {
        this.service = service;
    }

    public static SponsorshipValidationRemoteDataSourceFactory create
            (Provider<SponsorshipValidationService> service) {
        return new SponsorshipValidationRemoteDataSourceFactory(service);
    }

    public static SponsorshipValidationRemoteStoreImpl newInstance(SponsorshipValidationService service) {
        // Static path for callers that already hold a service and need no provider.
        return new SponsorshipValidationRemoteStoreImpl(service);
    }

    @Override
    public SponsorshipValidationRemoteStoreImpl get() {
        // The service is resolved per call, so each get yields a separate store instance.
        return newInstance(service.get());
    }
}
