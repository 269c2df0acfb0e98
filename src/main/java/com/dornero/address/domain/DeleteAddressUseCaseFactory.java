/*
 * Dagger factory that builds DeleteAddressGateway, not an interactor, from the same
 * DeleteAddressNetwork provider type, with newInstance doing the construction.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.DeleteAddressNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAddressUseCaseFactory implements Factory<DeleteAddressGateway> {
    public final Provider<DeleteAddressNetwork> provider;

    public DeleteAddressUseCaseFactory(Provider<DeleteAddressNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public DeleteAddressGateway get() {
        // Each call resolves the provider and returns a distinct gateway, so nothing is held
        // between calls.
        return newInstance(this.provider.get());
    }

    public static DeleteAddressUseCaseFactory create(Provider<DeleteAddressNetwork> provider) {
        return new DeleteAddressUseCaseFactory(provider);
    }

    /**
     * Static helper that builds a gateway from a network without needing a provider.
     */
    public static DeleteAddressGateway newInstance(DeleteAddressNetwork deleteAddressNetwork) {
        return new DeleteAddressGateway(deleteAddressNetwork);
    }
}
