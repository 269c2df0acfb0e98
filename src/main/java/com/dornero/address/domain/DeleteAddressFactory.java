/*
 * Dagger factory that builds DeleteAddressInteractor from a DeleteAddressNetwork provider, with
 * get() delegating construction to newInstance.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.DeleteAddressNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAddressFactory implements Factory<DeleteAddressInteractor> {
    public final Provider<DeleteAddressNetwork> provider;

    public DeleteAddressFactory(Provider<DeleteAddressNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public DeleteAddressInteractor get() {
        // No caching happens here: every call resolves the provider and wraps the result in a new
        // interactor.
        return newInstance(this.provider.get());
    }

    public static DeleteAddressFactory create(Provider<DeleteAddressNetwork> provider) {
        return new DeleteAddressFactory(provider);
    }

    /**
     * Constructs the interactor directly from a given network, with no provider involved.
     */
    public static DeleteAddressInteractor newInstance(DeleteAddressNetwork deleteAddressNetwork) {
        return new DeleteAddressInteractor(deleteAddressNetwork);
    }
}
