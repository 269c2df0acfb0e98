package com.dornero.address.list.presentation.checkout.tracking;

/**
 * Each method reports one user interaction on the checkout address list; callers invoke it once
 * per event.
 */
public interface AddressListCheckoutEventTracker {

    /**
     * Tracks the page about the address list for the checkout Tunnel.
     */
    void trackPageView();

    /**
     * Tracks the click on the change delivery address.
     */
    void trackChangeDeliveryAddressClick();

    /**
     * Tracks the click on the deliver here button.
     */
    void trackDeliverHereClick();

    /**
     * Tracks the click on the withdrawal point.
     */
    void trackWithdrawalPointClick();

    /**
     * Tracks the click on the Add an address button.
     */
    void trackAddAddressClick();
}
