/*
 * Callback for the family stock request. It merges the returned inventories into the family it was
 * built with, then calls the two-argument onRequestSuccess with both.
 */
package com.garrinia.ws.callbacks.product;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.product.GetStockByProductfamilyResult;
import com.garrinia.ws.result.product.Inventory;

import java.util.HashMap;

public abstract class GetStockByProductFamilyCallbacks extends ServiceCallback<GetStockByProductfamilyResult> {

	/**
	 * The family's products are changed in place, so every holder of this same ProductFamily sees
	 * the new stock.
	 */
	private final ProductFamily productFamily;

	public GetStockByProductFamilyCallbacks(Context context, ProductFamily productFamily) {
		super(context);
		this.productFamily = productFamily;
	}

	/**
	 * The family's products take the stock of the inventory under their id before the listener
	 * sees them; a product absent from the map keeps its stock.
	 */
	@Override
	public void onRequestSuccess(GetStockByProductfamilyResult result) {
		HashMap<Integer, Inventory> inventories = result.datas;
		// If the map, the family or its product list is null, the merge is skipped. The hook is
		// still called, possibly with null inventories.
		if (inventories != null && productFamily != null && productFamily.products != null) {
			for (Product product : productFamily.products) {
				// The lookup key is product.id, boxed to Integer. For example, product 12 with
				// inventory {12: stock 3, stockInCart 1} ends up with stock 3 and stockInCart 1.
				Inventory inventory = inventories.get(product.id);
				if (inventory != null) {
					product.stock = inventory.stock;
					product.stockInCart = inventory.stockInCart;
				}
			}
		}
		onRequestSuccess(inventories, productFamily);
	}

	public abstract void onRequestSuccess(HashMap<Integer, Inventory> inventories, ProductFamily productFamily);
}
