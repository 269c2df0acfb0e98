package com.garrinia.ws.callbacks.cart;

import android.content.Context;
import android.text.TextUtils;

import com.garrinia.datasource.CartSessionManager;
import com.garrinia.ws.result.WsResult;
import com.garrinia.ws.result.cart.SetRefundsToCartResult;

public abstract class SetVoucherToCartCallbacks extends SetRefundsToCartCallbacks {
    public SetVoucherToCartCallbacks(Context context, CartSessionManager localCartModifier) {
        super(context, localCartModifier);
        // Failed results reach onRequestSuccess() instead of the error dialog, so the message key
        // can be shown by the subclass.
        desactivateErrorAlertOnFail();
    }

    @Override
    public void onRequestSuccess(SetRefundsToCartResult result) {
        // Without a message key nothing happens, not even for a successful result.
        if (!TextUtils.isEmpty(result.msgKey)) {
            onResultMsgReceived(result.msgKey, result.result);
            // Only result 1 updates the cart; result 2 just reports the message.
            if (result.result == WsResult.SUCCESS) {
                super.onRequestSuccess(result);
            }
        }
    }

    /**
     * Manage the return message of the web service. If needed you can modify the message here.
     *
     * @param msgKey The message key specified by the the web service
     * @param result The result of the web service: 1 => OK - 2 => Error
     */
    public abstract void onResultMsgReceived(String msgKey, int result);

}
