/*
 * Service callback for the available refunds request. It unwraps the result's datas and hands it
 * to onRefundsRetrieved.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.GetAvailableRefundsResult;

public abstract class GetAvailableRefundsCallbacks extends ServiceCallback<GetAvailableRefundsResult> {

    public GetAvailableRefundsCallbacks(Context context) {
        super(context);
    }

    /**
     * result.datas is passed on unchecked, so a null datas reaches the subclass as null.
     */
    @Override
    public void onRequestSuccess(GetAvailableRefundsResult result) {
        onRefundsRetrieved(result.datas);
    }

    public abstract void onRefundsRetrieved(GetAvailableRefundsResult.AvailableRefundsResult result);

}
