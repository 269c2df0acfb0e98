/*
 * Response whose JSON datas string is mapped to taxCode through Gson's SerializedName annotation.
 */
package com.garrinia.ws.result.cart;

import com.google.gson.annotations.SerializedName;
import com.garrinia.ws.result.WsMsgResult;

public class GetTaxCodeResult extends WsMsgResult {
	@SerializedName("datas")
	public String taxCode;
}
