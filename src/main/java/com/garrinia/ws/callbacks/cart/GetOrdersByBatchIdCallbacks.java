/*
 * Sorts the received payment tickets by ascending orderId and then passes them to
 * onOrdersReceived. The sort happens in place on the result's own array. When CollectionUtils
 * reports the array as empty, the subclass is not called at all.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.GetOrdersByBatchIdResult;

import java.util.Arrays;
import java.util.Comparator;

public abstract class GetOrdersByBatchIdCallbacks extends ServiceCallback<GetOrdersByBatchIdResult> {

    public GetOrdersByBatchIdCallbacks(Context context) {
        super(context);
    }

    public abstract void onOrdersReceived(GetOrdersByBatchIdResult.PaymentTicket[] orders);

    @Override
    public void onRequestSuccess(GetOrdersByBatchIdResult resultSubmitOrder) {
        if (!CollectionUtils.isEmptyArray(resultSubmitOrder.datas)) {
            Arrays.sort(resultSubmitOrder.datas, new Comparator<GetOrdersByBatchIdResult.PaymentTicket>() {
                @Override
                public int compare(GetOrdersByBatchIdResult.PaymentTicket o1, GetOrdersByBatchIdResult.PaymentTicket o2) {
                    // For example, orderIds 5 and 9 give -1, so ticket 5 is placed first. Equal
                    // ids give 0, and Arrays.sort on objects is stable, so such tickets keep their
                    // received order.
                    return o1.orderId < o2.orderId ? -1
                            : o1.orderId == o2.orderId ? 0 : 1;
                }
            });

            onOrdersReceived(resultSubmitOrder.datas);
        }
    }
}
