/*
 * Callback for the one-click payment request. It maps the base class's success and error hooks
 * onto onOcpSuccess and onOcpError.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.OcpResult;

public abstract class PaymentOneClickCallbacks extends ServiceCallback<OcpResult> {

    public PaymentOneClickCallbacks(Context context) {
        super(context);
    }

    /**
     * The result's datas string is what onOcpSuccess receives as its orderId parameter.
     */
    @Override
    public void onRequestSuccess(OcpResult result) {
        onOcpSuccess(result.datas);
    }

    @Override
    public void onRequestError() {
        onOcpError();
    }

    public abstract void onOcpError();

    public abstract void onOcpSuccess(String orderId);

}
