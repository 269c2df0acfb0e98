package com.garrinia.ws.result.cart;

import com.garrinia.ws.result.WsMsgResult;

/**
 * Answer to a one-click payment; "datas" holds the URL the payment goes on at.
 */
public class OcpResult extends WsMsgResult {
	public String datas;
}
