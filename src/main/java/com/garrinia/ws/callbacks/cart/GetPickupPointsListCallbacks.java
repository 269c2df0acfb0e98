/*
 * Fixes ServiceCallback's result type to the pickup point list and adds no behaviour, so
 * subclasses still implement onRequestSuccess.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.GetPickupPointListResult;

public abstract class GetPickupPointsListCallbacks extends ServiceCallback<GetPickupPointListResult> {
	
	public GetPickupPointsListCallbacks(Context context) {
		super(context);
	}
}
