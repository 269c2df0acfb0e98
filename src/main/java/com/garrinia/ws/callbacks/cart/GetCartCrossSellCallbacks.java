/*
 * Success handler for cart cross-sell results that forwards the datas object to
 * onAvailableCartCrossSell.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.CartCrossSellResult;

public abstract class GetCartCrossSellCallbacks extends ServiceCallback<CartCrossSellResult> {

    public GetCartCrossSellCallbacks(Context context) {
        super(context);
    }

    public abstract void onAvailableCartCrossSell(CartCrossSellResult.CartCrossSell cart);

    @Override
    public void onRequestSuccess(CartCrossSellResult response) {
        // A null response, null datas, or a cart list that CollectionUtils reports as empty calls
        // nothing, so subclasses get no signal in those cases.
        if (response != null && response.datas != null && !CollectionUtils.isEmptyList(response.datas.cart)) {
            onAvailableCartCrossSell(response.datas);
        }
    }

}
