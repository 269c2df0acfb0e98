/*
 * Stores the pickup-point availability from the result in the cart session and then calls
 * onSuccess. This only happens while the local cart is not empty. With an empty cart, the result
 * is dropped and onSuccess is never called.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.IsPickupPointAvailableResult;

public abstract class IsPickupPointAvailableCallbacks extends ServiceCallback<IsPickupPointAvailableResult> {

    private final CartSessionManager localCartModifier;
    private final CartDataSource cartDataSource;

    public IsPickupPointAvailableCallbacks(Context context, CartSessionManager localCartModifier, CartDataSource cartDataSource) {
        super(context);
        this.localCartModifier = localCartModifier;
        this.cartDataSource = cartDataSource;
    }

    @Override
    public void onRequestSuccess(IsPickupPointAvailableResult resultIsPickupPointAvailable) {

        if (!cartDataSource.isCartEmpty()) {
            // The flag is written before onSuccess runs, so the subclass already sees the updated
            // session.
            localCartModifier.setPickupPointAvailable(resultIsPickupPointAvailable.datas);
            onSuccess();
        }
    }

    public abstract void onSuccess();

}
