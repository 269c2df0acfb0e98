package com.garrinia.ws.result;

/**
 * Ids of the operations whose brand the member is alerted about.
 */
public class BrandAlertResult extends WsMsgResult {
	public int[] datas;
}
