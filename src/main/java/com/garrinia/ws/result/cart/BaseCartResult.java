/*
 * Cart response whose JSON datas field is mapped onto cartDetail through Gson's SerializedName
 * annotation.
 */
package com.garrinia.ws.result.cart;

import com.google.gson.annotations.SerializedName;
import com.garrinia.model.CartDetail;
import com.garrinia.ws.result.WsMsgResult;

public class BaseCartResult extends WsMsgResult {
	@SerializedName("datas")
	public CartDetail cartDetail;
}
