package com.garrinia.ws.result.cart;

import com.garrinia.ws.model.RzdPoi;
import com.garrinia.ws.result.WsMsgResult;

/**
 * Answer to the points of interest request for a product.
 */
public class LoadPointOfInterestForProductResult extends WsMsgResult {
	public RzdPoi[] datas;
}
