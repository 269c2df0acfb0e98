/*
 * Sends a successful order-history response to one of two hooks that subclasses implement: the
 * history when either its archive or its recent list has entries, otherwise the no-orders hook.
 */
package com.garrinia.ws.callbacks.orders;

import android.content.Context;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

public abstract class GetOrdersHistoryCallback extends ServiceCallback<OrdersHistoryResult> {
	
	public GetOrdersHistoryCallback(Context context) {
		super(context);
	}
	
	@Override
	public void onRequestSuccess(OrdersHistoryResult result) {
		// A datas whose two lists are both null or empty still goes to onNoOrders. result itself
		// is dereferenced with no null check.
		if(result.datas != null && (!CollectionUtils.isEmptyList(result.datas.archive) || !CollectionUtils.isEmptyList(result.datas.recent))) {
			onOrdersHistoryRetrieved(result.datas);
		} else {
			onNoOrders();
		}
	}
	
	public abstract void onOrdersHistoryRetrieved(OrdersHistoryResult.OrdersHistory orderHistory);
	
	public abstract void onNoOrders();
}
