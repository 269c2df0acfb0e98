/*
 * Dagger factory for EditAddressInteractor: get() resolves the EditAddressNetwork provider and
 * newInstance wraps the network in a new interactor.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.EditAddressNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressFactory implements Factory<EditAddressInteractor> {
    public final Provider<EditAddressNetwork> provider;

    public EditAddressFactory(Provider<EditAddressNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public EditAddressInteractor get() {
        // A separate interactor is created per call, because no result is stored in this factory.
        return newInstance(this.provider.get());
    }

    public static EditAddressFactory create(Provider<EditAddressNetwork> provider) {
        return new EditAddressFactory(provider);
    }

    /**
     * Builds the interactor directly from a network, bypassing the provider.
     */
    public static EditAddressInteractor newInstance(EditAddressNetwork editAddressNetwork) {
        return new EditAddressInteractor(editAddressNetwork);
    }
}
