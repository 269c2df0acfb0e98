/*
 * Declares the injection entry point that fills the presenter field of MktDeliveryModeFragment.
 */
package com.garrinia.marketplace.purchase.deliverymode;

public interface DeliveryModeSubComponent {

    void inject(MktDeliveryModeFragment fragment);
}
