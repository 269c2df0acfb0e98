/*
 * Dagger factory for CreateAddressInteractor, where get() resolves the CreateAddressNetwork
 * provider and newInstance performs the construction.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.CreateAddressNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAddressFactory implements Factory<CreateAddressInteractor> {
    public final Provider<CreateAddressNetwork> provider;

    public CreateAddressFactory(Provider<CreateAddressNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public CreateAddressInteractor get() {
        // Resolves the provider anew and returns a new interactor on every call, so this factory
        // keeps no instance between calls.
        return newInstance(this.provider.get());
    }

    public static CreateAddressFactory create(Provider<CreateAddressNetwork> provider) {
        return new CreateAddressFactory(provider);
    }

    /**
     * Static, letting an interactor be built straight from a network without a provider.
     */
    public static CreateAddressInteractor newInstance(CreateAddressNetwork createAddressNetwork) {
        return new CreateAddressInteractor(createAddressNetwork);
    }
}
