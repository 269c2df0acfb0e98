/*
 * Response whose datas maps Integer keys to inner maps, and each inner map goes from Integer keys
 * to Inventory.
 */
package com.garrinia.ws.result.catalog;

import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.product.Inventory;

import java.util.HashMap;

public class GetStockByProductFamiliesResult extends WsMsgResult {
	public HashMap<Integer, HashMap<Integer, Inventory>> datas;
}
