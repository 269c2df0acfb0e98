/*
 * Response whose JSON datas boolean maps to operationSucceeded through SerializedName, with an
 * optional error holding a cart restriction.
 */
package com.garrinia.ws.result.cart;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.ws.result.WsMsgResult;

@Keep
public class UpdateQuantityResult extends WsMsgResult {

	@SerializedName("datas")
	public boolean operationSucceeded;

	public UpdateQuantityError error;

	public class UpdateQuantityError {

		public CartRestriction cartRestriction;

	}
}
