package com.garrinia.ws.result.cart;

import com.garrinia.ws.result.WsMsgResult;

/**
 * Answer to the pickup point availability check for a cart.
 */
public class IsPickupPointAvailableResult extends WsMsgResult {
	public boolean datas;
}
