/*
 * Holds the address list fetched by AddressBookCallback while the server is asked whether pickup
 * points are available for the cart. Once that check succeeds, it shows the list through
 * applyAddresses.
 */
package com.garrinia.features.purchase.delivery;

import android.content.Context;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.ws.callbacks.cart.IsPickupPointAvailableCallbacks;

import java.util.ArrayList;

public class PickupAvailabilityCallback extends IsPickupPointAvailableCallbacks {
    public final AddressBookCallback addressBookCallback;
    public final ArrayList addresses;

    public PickupAvailabilityCallback(AddressBookCallback addressBookCallback, Context context, CartSessionManager cartSessionManager, CartDataSource cartDataSource, ArrayList addresses) {
        super(context, cartSessionManager, cartDataSource);
        this.addressBookCallback = addressBookCallback;
        this.addresses = addresses;
    }

    @Override
    public void onSuccess() {
        // The stored list is handed over as received, and applyAddresses sets the pickup
        // container's visibility before showing it.
        this.addressBookCallback.applyAddresses(this.addresses);
    }
}
