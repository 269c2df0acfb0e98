/*
 * Dagger factory for AddressRecommenderInteractor: get() resolves the AddressRecommenderNetwork
 * provider and passes the result to newInstance, which does the construction.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.AddressRecommenderNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRecommenderFactory implements Factory<AddressRecommenderInteractor> {
    public final Provider<AddressRecommenderNetwork> provider;

    public AddressRecommenderFactory(Provider<AddressRecommenderNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AddressRecommenderInteractor get() {
        // A new interactor is built on every call; whether the network instance is shared depends
        // on the provider, not on this factory.
        return newInstance(this.provider.get());
    }

    public static AddressRecommenderFactory create(Provider<AddressRecommenderNetwork> provider) {
        return new AddressRecommenderFactory(provider);
    }

    /**
     * Static entry point that constructs the interactor directly from a network, bypassing the
     * provider.
     */
    public static AddressRecommenderInteractor newInstance(AddressRecommenderNetwork addressRecommenderNetwork) {
        return new AddressRecommenderInteractor(addressRecommenderNetwork);
    }
}
