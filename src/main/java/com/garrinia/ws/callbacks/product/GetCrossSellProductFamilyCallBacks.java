/*
 * Handles a cross-sell response and reports false from showErrorDialog. Every product family in
 * the cart group and the pf group gets stock status 1, then the whole datas block goes to the
 * subclass hook. A null result or null datas skips the hook entirely, so the subclass is never
 * called.
 */
package com.garrinia.ws.callbacks.product;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.CrossSellResult;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.product.GetCrossSellResult;

public abstract class GetCrossSellProductFamilyCallBacks extends ServiceCallback<GetCrossSellResult> {

	public GetCrossSellProductFamilyCallBacks(Context context) {
		super(context);
	}

	@Override
	public void onRequestSuccess(GetCrossSellResult result) {
		if (result != null && result.datas != null) {
			if (result.datas.cart != null && result.datas.cart.productFamilies != null) {
				// Entries are changed in place, so the objects passed to
				// onProductCrossSellReceived already carry the new status.
				for(ProductFamily product : result.datas.cart.productFamilies) {
					product.stockStatus = 1;
				}
			}
			if (result.datas.pf != null && result.datas.pf.productFamilies != null) {
				for(ProductFamily product : result.datas.pf.productFamilies) {
					product.stockStatus = 1;
				}
			}
			onProductCrossSellReceived(result.datas);
		}

	}
	
	public abstract void onProductCrossSellReceived(CrossSellResult result);
	
	@Override
	public void onRequestError() {
		super.onRequestError();
	}

	@Override
	public boolean showErrorDialog() {
		return false;
	}
}
