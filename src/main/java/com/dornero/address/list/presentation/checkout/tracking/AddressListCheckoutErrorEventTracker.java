/*
 * Contract for reporting two checkout address-list error events: display and deliver.
 */
package com.dornero.address.list.presentation.checkout.tracking;

public interface AddressListCheckoutErrorEventTracker {

    void trackDisplayError();

    void trackDeliverError();
}
