package com.garrinia.marketplace.purchase.deliveryaddress;

/**
 * Dagger subcomponent that fills the delivery address fragment's injected fields.
 */
public interface DeliveryAddressSubComponent {

    void inject(MktChooseDeliveryAddressFragment fragment);
}
