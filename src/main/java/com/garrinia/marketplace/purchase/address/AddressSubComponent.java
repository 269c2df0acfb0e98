package com.garrinia.marketplace.purchase.address;

/**
 * Dagger subcomponent that fills the address form activity's injected fields.
 */
public interface AddressSubComponent {

    void inject(MktAddressActivity activity);
}
