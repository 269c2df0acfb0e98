/*
 * Applies a refunds update in a fixed order: save the cart details from the result into the cart
 * session, broadcast the cart change, then report the refund list and voucher eligibility to
 * onRefundsSetted.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.result.cart.SetRefundsToCartResult;

import java.util.ArrayList;

public abstract class SetRefundsToCartCallbacks extends ServiceCallback<SetRefundsToCartResult> {

    private final CartSessionManager localCartModifier;

    public SetRefundsToCartCallbacks(Context context, CartSessionManager localCartModifier) {
        super(context);
        this.localCartModifier = localCartModifier;
    }

    @Override
    public void onRequestSuccess(SetRefundsToCartResult result) {
        // Relies on result.datas being present. Saving first means the session already holds the
        // new cart when onRefundsSetted runs.
        localCartModifier.saveCartDetail(result.datas.cartDetails);

        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());

        onRefundsSetted(result.datas.refunds, result.datas.isEligibleVoucher);
    }

    public abstract void onRefundsSetted(ArrayList<Refund> listVoucher, boolean isEligibleVoucher);

}
