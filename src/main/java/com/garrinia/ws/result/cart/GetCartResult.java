/*
 * Cart response holding the cart in datas and an optional error with a cart restriction; Keep
 * stops code shrinking from renaming the fields.
 */
package com.garrinia.ws.result.cart;

import androidx.annotation.Keep;

import com.garrinia.model.Cart;
import com.garrinia.ws.result.WsMsgResult;

@Keep
public class GetCartResult extends WsMsgResult {
	public static final int FAILED_MKT_CART_STOCK_EXPIRED = 16;
	public Cart datas;

	public AddProductError error;

	public static class AddProductError {
		public CartRestriction cartRestriction;
	}

}
