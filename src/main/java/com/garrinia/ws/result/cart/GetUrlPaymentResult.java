package com.garrinia.ws.result.cart;

import com.garrinia.ws.result.WsMsgResult;

/**
 * Answer to a payment URL request; "datas" holds the URL of the payment page.
 */
public class GetUrlPaymentResult extends WsMsgResult {
	public String datas;
}
