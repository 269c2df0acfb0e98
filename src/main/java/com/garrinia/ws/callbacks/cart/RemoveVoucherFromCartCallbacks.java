/*
 * Voucher-removal handler that keeps SetRefundsToCartCallbacks' save-and-broadcast success path
 * unchanged. It supplies an empty onRefundsSetted, so subclasses need not implement it.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.result.cart.SetRefundsToCartResult;

import java.util.ArrayList;

public abstract class RemoveVoucherFromCartCallbacks extends SetRefundsToCartCallbacks {

    public RemoveVoucherFromCartCallbacks(Context context, CartSessionManager localCartModifier) {
        super(context, localCartModifier);
    }

    @Override
    public void onRequestSuccess(SetRefundsToCartResult result) {
        // Delegates unchanged, so the cart save and broadcast still happen before onRefundsSetted.
        super.onRequestSuccess(result);
    }

    @Override
    public void onRefundsSetted(ArrayList<Refund> refunds, boolean isEligibleVoucher) {
        // override in your activity to react to this event
    }
}
