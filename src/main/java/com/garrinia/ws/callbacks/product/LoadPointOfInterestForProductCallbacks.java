/*
 * Callback for the points of interest request for a product. It passes the returned array to
 * onPOIRetrieved.
 */
package com.garrinia.ws.callbacks.product;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.RzdPoi;
import com.garrinia.ws.result.cart.LoadPointOfInterestForProductResult;

public abstract class LoadPointOfInterestForProductCallbacks extends ServiceCallback<LoadPointOfInterestForProductResult> {

	public LoadPointOfInterestForProductCallbacks(Context context) {
		super(context);
	}

	@Override
	public void onRequestSuccess(LoadPointOfInterestForProductResult result) {
		// When the result or its datas is null, nothing further is called, neither onPOIRetrieved
		// nor an error hook.
		if (result != null && result.datas != null) {
			onPOIRetrieved(result.datas);
		}
	}

	public abstract void onPOIRetrieved(RzdPoi[] pois);
}
