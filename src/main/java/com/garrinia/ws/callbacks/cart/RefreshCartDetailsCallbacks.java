package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.model.CartDetail;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.BaseCartResult;

/**
 * Handles the result of a cart web service: saves the received {@link CartDetail} through the
 * {@link CartSessionManager}, or clears the local cart when none is returned.
 *
 */
public abstract class RefreshCartDetailsCallbacks<T extends BaseCartResult> extends ServiceCallback<T> {

    private final CartSessionManager localCartInfoModifier;

    public RefreshCartDetailsCallbacks(Context context, CartSessionManager localCartInfoModifier) {
        super(context);
        this.localCartInfoModifier = localCartInfoModifier;
    }


    @Override
    public void onRequestSuccess(T result) {
        // A null result object would throw here; the base class only guarantees the response is
        // non-null.
        CartDetail cartDetail = result.cartDetail;
        if (cartDetail != null) {
            localCartInfoModifier.saveCartDetail(cartDetail);
        } else {
            localCartInfoModifier.clearCart();
        }

        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());

    }

}
