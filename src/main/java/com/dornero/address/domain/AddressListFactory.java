/*
 * Dagger factory that builds a GetAddressListGateway from an injected AddressListNetwork provider,
 * with get() resolving the network and handing it to newInstance.
 */
package com.dornero.address.domain;

import com.dornero.address.domain.port.AddressListNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListFactory implements Factory<GetAddressListGateway> {
    public final Provider<AddressListNetwork> provider;

    public AddressListFactory(Provider<AddressListNetwork> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public GetAddressListGateway get() {
        // Every call resolves the provider again and constructs a fresh gateway, so nothing is
        // cached in this factory.
        return newInstance(this.provider.get());
    }

    public static AddressListFactory create(Provider<AddressListNetwork> provider) {
        return new AddressListFactory(provider);
    }

    /**
     * Static, so a gateway can be built from a network directly without any provider.
     */
    public static GetAddressListGateway newInstance(AddressListNetwork addressListNetwork) {
        return new GetAddressListGateway(addressListNetwork);
    }
}
