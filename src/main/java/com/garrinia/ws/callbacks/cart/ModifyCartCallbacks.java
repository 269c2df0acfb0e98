/*
 * Handles cart-changing responses in a fixed order: reset the cart notification alarm flag, store
 * the returned cart detail, broadcast a cart update, and only then call onCartModified. It
 * replaces RefreshCartDetailsCallbacks' success handling entirely, because super is not called.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.notifications.CartNotification;
import com.garrinia.model.CartDetail;
import com.garrinia.ws.model.OneClickModel;
import com.garrinia.ws.result.cart.ModifyCartResult;

public abstract class ModifyCartCallbacks extends RefreshCartDetailsCallbacks<ModifyCartResult> {

    private final CartSessionManager localCartInfoModifier;

    public ModifyCartCallbacks(Context context, CartSessionManager localCartInfoModifier) {
        super(context, localCartInfoModifier);
        this.localCartInfoModifier = localCartInfoModifier;
    }

    /**
     * Save the received CartDetail, signal the cart update, then call onCartModified().
     */
    @Override
    public void onRequestSuccess(ModifyCartResult result) {
        CartNotification.setAlarmRegistered(false);

        CartDetail cartDetail = result.cartDetail;
        if (cartDetail != null) {
            OneClickModel oneClickModel = cartDetail.oneClickModel;
            // A oneClickModel with null card addresses goes through mergeCartDetail. A missing
            // oneClickModel, or one with addresses, goes through saveCartDetail. A null cartDetail
            // clears the local cart instead.
            if (oneClickModel != null && oneClickModel.oneClickCardsAdresses == null) {
                localCartInfoModifier.mergeCartDetail(cartDetail);
            } else {
                localCartInfoModifier.saveCartDetail(cartDetail);
            }
        } else {
            localCartInfoModifier.clearCart();
        }
        ToolbarBaseActivity.sendCartUpdateBroadcast(getRequestContext());

        onCartModified();
    }

    /**
     * When cart has been modified (and cartDetail properly saved)
     */
    public abstract void onCartModified();
}
