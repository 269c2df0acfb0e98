package com.garrinia.ws.callbacks.orders;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.orders.OrderDetailResult;

/**
 * Hands the order of a successful detail response to its hook; an answer without one is a request
 * error.
 */
public abstract class GetOrderDetailsCallback extends ServiceCallback<OrderDetailResult> {

	public GetOrderDetailsCallback(Context context) {
		super(context);
	}

	@Override
	public void onRequestSuccess(OrderDetailResult result) {
		if (result.datas != null) {
			onOrderDetailRetrieved(result.datas);
		} else {
			onRequestError();
		}
	}

	public abstract void onOrderDetailRetrieved(OrderDetailResult.OrderDetail orderDetail);
}
