/*
 * Supplies the remote sponsorship store, wrapping the HTTP service taken from the provider. Both
 * components pass the service into this factory and feed its output to the repository factory, so
 * it sits between the service and the repository.
 */
package com.garrinia.features.userengagement.sponsorship.remote;

import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorshipRemoteDataSourceFactory implements Factory<SponsorshipRemoteStoreImpl> {
    public final Provider<SponsorshipService> service;

    public SponsorshipRemoteDataSourceFactory(Provider<SponsorshipService> service) {
        this.service = service;
    }

    public static SponsorshipRemoteDataSourceFactory create(Provider<SponsorshipService> service) {
        return new SponsorshipRemoteDataSourceFactory(service);
    }

    public static SponsorshipRemoteStoreImpl newInstance(SponsorshipService service) {
        return new SponsorshipRemoteStoreImpl(service);
    }

    @Override
    public SponsorshipRemoteStoreImpl get() {
        // A new store is built on every call.
        return newInstance(service.get());
    }
}
