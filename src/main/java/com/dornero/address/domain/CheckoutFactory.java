/*
 * Dagger factory that produces AddressSelectionCheckoutInteractor instances by resolving a
 * CheckoutNetwork provider and constructing through newInstance.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.CheckoutNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutFactory implements Factory<AddressSelectionCheckoutInteractor> {
    public final Provider<CheckoutNetwork> provider;

    public CheckoutFactory(Provider<CheckoutNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public AddressSelectionCheckoutInteractor get() {
        // Each call resolves the provider and builds a separate interactor, so callers never
        // receive a cached one from here.
        return newInstance(this.provider.get());
    }

    public static CheckoutFactory create(Provider<CheckoutNetwork> provider) {
        return new CheckoutFactory(provider);
    }

    /**
     * Usable on its own to build an interactor from an already available network.
     */
    public static AddressSelectionCheckoutInteractor newInstance(CheckoutNetwork checkoutNetwork) {
        return new AddressSelectionCheckoutInteractor(checkoutNetwork);
    }
}
